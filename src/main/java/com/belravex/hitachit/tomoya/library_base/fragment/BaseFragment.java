/*
 * Gives each screen fragment a data-bound layout, a ViewModel and an optional EventBus
 * registration without per-fragment setup. onCreateView inflates getLayoutId() into
 * mViewDataBinding. onViewCreated then finds the ViewModel class from the subclass's second type
 * argument, ties the model to the fragment's lifecycle, and runs the initWindow, initViews and
 * initData hooks in that order. Fragments that implement IEventBus are registered after the hooks
 * and unregistered in onDestroyView, so they get events only while their view exists.
 */
package com.belravex.hitachit.tomoya.library_base.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belravex.hitachit.tomoya.library_base.R;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 基础Fragment, the twin of BaseActivity: binds getLayoutId(), makes the ViewModel named as the
 * second type argument, then calls initWindow, initViews and initData.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected WeakReference<Activity> mReference;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public Handler mEventHandler = new Handler(Looper.getMainLooper());
    protected V mViewDataBinding;
    protected VM mViewModel;
    protected ImmersionBar mImmersionBar;
    protected boolean mIsResumed = false;
    protected boolean mIsDialogShow = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false,
                DataBindingUtil.getDefaultComponent());
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before initWindow, which some fragments already use it in.
        mReference = new WeakReference<>(getActivity());
        initImmersionBar();
        // Must come before addObserver below, which needs a non-null mViewModel; the hooks that
        // run afterwards can then use it.
        initViewModel();
        mViewDataBinding.setLifecycleOwner(this);
        getLifecycle().addObserver(mViewModel);
        initWindow();
        initViews();
        initData();
        if (this instanceof IEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this instanceof IEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initWindow() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected boolean immersionBar() {
        return false;
    }

    protected void initImmersionBar() {
        if (immersionBar()) {
            mImmersionBar = ImmersionBar.with(this);
        }
    }

    private void initViewModel() {
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            // Index 1 is VM, the second of <V, VM>. When the class's direct superclass is not a
            // parameterized type, the plain BaseViewModel is created instead.
            Class modelClass = type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class;
            // ViewModelProvider(this) scopes the model to this fragment, so the model survives
            // configuration changes but is not shared with the activity.
            mViewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
    }

    protected void showToast(String message) {
        // mReference is set in onViewCreated, so this must not be called before then.
        SimpleToast.show(mReference.get(), message);
    }

    protected void showMessageOKCancel(int msgId, int requestCode, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(requireContext())
                .setMessage(msgId)
                .setTitle(R.string.b)
                .setPositiveButton(R.string.c, (dialog, which) -> {
                    // The positive button opens this app's system settings page, and the result
                    // comes back to onActivityResult with the given requestCode. The negative
                    // button is handed to listener.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + requireContext().getPackageName()));
                    startActivityForResult(intent, requestCode);
                })
                .setNegativeButton(R.string.a, listener)
                .create()
                .show();
    }
}
