/*
 * Provides a generic base screen that joins data binding, a view model, an optional immersive
 * status bar, EventBus and LoadSir state pages into one fixed creation sequence. onCreate inflates
 * the layout through DataBindingUtil, resolves the view model class from the subclass's second
 * type argument and attaches it as a lifecycle observer. It then calls the overridable hooks
 * initWindow, initViews and initData, in that order. Subclasses that implement IEventBus are
 * registered after those hooks and unregistered in onDestroy. The show methods drive the
 * LoadService created by setLoadSir and do nothing until it exists.
 */
package com.belravex.hitachit.tomoya.library_base.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.belravex.hitachit.tomoya.library_base.R;
import com.belravex.hitachit.tomoya.library_base.base_ac.IBaseView;
import com.belravex.hitachit.tomoya.library_base.base_utils.DisplayUtil;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.loadsir.EmptyCallback;
import com.belravex.hitachit.tomoya.library_base.loadsir.ErrorCallback;
import com.belravex.hitachit.tomoya.library_base.loadsir.LoadingCallback;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseView {

    /**
     * 获取FragmentActivity的ContentView
     *
     * @param activity 该Activity实例
     *
     * @return 其ContentView对象
     */
    public static View getContentView(Activity activity) {
        // The content FrameLayout holds what setContentView installs, so child 0 is the root of
        // the inflated layout; getChildAt returns null if nothing has been set yet.
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return content.getChildAt(0);
    }

    protected WeakReference<Activity> mReference;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    public Handler mEventHandler = new Handler(Looper.getMainLooper());
    protected Toolbar mToolBar;
    protected ActionBar mActionBar;
    protected V mViewDataBinding;
    protected VM mViewModel;
    protected LoadService mLoadService;
    protected OnFABClickListener mOnFABClickListener;
    protected ImmersionBar mImmersionBar;
    /**
     * Becomes true on the first showContent and is never cleared, so after one success showFailure
     * leaves the current page in place.
     */
    private boolean isShowedContent = false;
    protected boolean mIsResumed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //在setContentView()方法之前
        beforeOnCreate(savedInstanceState);

        super.onCreate(savedInstanceState);
        initImmersionBar();
        //需要写在super.onCreate(savedInstanceState)之后
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Must come before addObserver below, which hands mViewModel to the lifecycle and needs it
        // non-null.
        initViewModel();
        //设置lifecycle
        mViewDataBinding.setLifecycleOwner(this);
        //初始化系统界面显示
        DisplayUtil.setDefaultDisplay(this);
        //将ViewModel添加到生命周期中
        getLifecycle().addObserver(mViewModel);
        initWindow();
        // initViews also stores the weak self reference that getAnimation reads, so an override
        // must call super before any animation is started.
        initViews();
        initData();

        //注册EventBus
        if (this instanceof IEventBus) {
            // Registration comes after initData, so non-sticky events posted while initViews or
            // initData run are not delivered to this activity.
            EventBus.getDefault().register(this);
        }

        // Read after the hooks, so a toolbar installed with setSupportActionBar inside initViews
        // is the one configured here.
        mActionBar = getSupportActionBar();
        if (hasActionBar()) {
            initActionBar(mActionBar);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ////注销EventBus
        if (this instanceof IEventBus) {
            // Guarded by the same instanceof check as in onCreate, so only IEventBus subclasses
            // are removed from the default bus.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 生命周期函数
     *
     * @return 布局id
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 生命周期函数
     * 在onCreate方法最开头调用
     */
    protected void beforeOnCreate(Bundle savedInstanceState) {
    }

    protected boolean hasActionBar() {
        return getSupportActionBar() != null;
    }

    /**
     * 生命周期函数，可在其中设置窗口属性
     */
    protected void initWindow() {
    }

    /**
     * 生命周期函数 先实例化所有可能用到的控件，再设置控件属性  返回主动获取的控件setOnClickListener等，若有
     */
    protected void initViews() {
        mReference = new WeakReference<>(this);
    }

    /**
     * 生命周期函数  对Activity扩展的参数进行初始化，用于被子类重写 子类重写该方法后，可进行一些非控件的初始化
     */
    protected void init(Bundle parameters) {
    }

    /**
     * 生命周期函数  初始化数据包括来源于ViewModel中的数据
     */
    protected void initData() {
    }

    protected void afterOnCreate() {
    }

    /**
     * 生命周期函数
     * 控制是否使用ImmersionBar
     */
    protected boolean immersionBar() {
        // Defaults to no immersive bar; initImmersionBar reads this right after super.onCreate,
        // before the layout is set.
        return false;
    }

    /**
     * 生命周期函数
     * 自定义ActionBar默认显示是否有返回键
     * @return 是/否
     */
    protected boolean hasBackButton(){
        return false;
    }

    /**
     * 生命周期函数
     * 初始Action Bar
     */
    protected void initActionBar(ActionBar actionBar){
        if(actionBar==null)
            return;

        // With a back button the home icon becomes an up affordance; otherwise setDisplayOptions
        // replaces every display flag with title only, clearing any up arrow or home icon the
        // theme enabled.
        if(hasBackButton()) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setHomeButtonEnabled(true);
        }else{
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    @Override
    public void showContent() {
        if (mLoadService != null) {
            isShowedContent = true;
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showLoading() {
        if (mLoadService != null) {
            mLoadService.showCallback(LoadingCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mLoadService != null) {
            mLoadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showFailure(@Nullable String message) {
        // The error page appears only while no content has been shown successfully, for example
        // during the first load.
        if (mLoadService != null && !isShowedContent) {
            mLoadService.showCallback(ErrorCallback.class);
        }
    }

    protected void onRetryBtnClick() {
    }

    /**
     * 生命周期函数
     * 设置load sir，必须在setContentView及init views之后才能调用本方法
     *
     * @param view 要设置load sir的实例
     */
    public void setLoadSir(View view) {
        if (mLoadService == null)
            mLoadService = LoadSir.getDefault().register(view, v -> onRetryBtnClick());
        showLoading();
    }

    public View getRootView() {
        return getContentView(this);
    }

    /**
     * 设置状态栏颜色
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        if (immersionBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
    }

    protected Animation getAnimation() {
        // mReference is null until initViews has run, so calling this earlier throws.
        return AnimationUtils.loadAnimation(mReference.get(), R.anim.a);
    }

    public Animation.AnimationListener getAnimationListener() {
        return null;
    }

    protected void startAnimation(View view) {
        Animation animation = getAnimation();
        // The default getAnimationListener returns null, so no start, end or repeat callbacks fire
        // unless a subclass overrides it.
        animation.setAnimationListener(getAnimationListener());
        view.startAnimation(animation);
    }

    private void initViewModel() {
        if (mViewModel == null) {
            // For a direct subclass declared as extending BaseActivity<ActivityMainBinding,
            // MainViewModel>, argument 1 is MainViewModel. A superclass without type arguments
            // falls back to BaseViewModel. The second argument must be a concrete class for the
            // cast to Class.
            Type type = getClass().getGenericSuperclass();
            Class modelClass = type instanceof ParameterizedType ? (Class) ((ParameterizedType) type).getActualTypeArguments()[1] : BaseViewModel.class;
            // A provider scoped to this activity returns the same instance after a configuration
            // change, so view model state survives rotation.
            mViewModel = (VM) new ViewModelProvider(this).get(modelClass);
        }
    }

    protected void showMessageOKNotCancel(int msgId, int requestCode, DialogInterface.OnClickListener listener) {
        // Not cancelable and offering only the positive button, so the dialog closes only by going
        // to settings.
        new AlertDialog.Builder(BaseActivity.this)
                .setMessage(msgId)
                .setCancelable(false)
                .setTitle(R.string.b)
                .setPositiveButton(R.string.c, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system details page; the outcome arrives in
                        // onActivityResult tagged with requestCode.
                        Intent intentArg = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intentArg.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intentArg, requestCode);
                    }
                })
                .create()
                .show();
    }

    protected void showMessageOKCancel(int msgId, int requestCode, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(BaseActivity.this)
                .setMessage(msgId)
                .setTitle(R.string.b)
                .setPositiveButton(R.string.c, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intentArg = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intentArg.setData(Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intentArg, requestCode);
                    }
                })
                .setNegativeButton(R.string.a, listener)
                .create()
                .show();
    }

    public interface OnFABClickListener{

        void OnFABClickListener();
    }

    /**
     * Stores a single callback, replacing any earlier one; passing null clears it.
     */
    public void setOnItemClickListener(OnFABClickListener listener){

        mOnFABClickListener = listener;
    }
}
