/*
 * Runs the account login screen: the phone field is prefilled, phone and password are checked, the
 * view model is asked to log in, and its outcome is turned into toasts and navigation. initData
 * subscribes handleLoginResult and handleLoginError to the view model's live data, and initViews
 * wires the button, the text watchers and the links. On a success code, a background thread may
 * start the MQTT service, saves the token, user and house, then opens the main activity and
 * finishes the host. The inherited mIsResumed flag, reset in onResume, lets that launch happen at
 * most once per resume.
 */
package com.belravex.hitachit.tomoya.module_login.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.belravex.hitachit.tomoya.library_base.base_utils.AppStatus;
import com.belravex.hitachit.tomoya.library_base.base_utils.AppStatusManager;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DisplayUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.RegexUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserAndHouse;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.keyboard.KeyboardUtil;
import com.belravex.hitachit.tomoya.library_base.keyboard.PreventKeyboardBlockUtil;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.service.MqttJobService;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.SimpleTextWatcher;
import com.belravex.hitachit.tomoya.module_login.R;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountLoginBinding;
import com.belravex.hitachit.tomoya.module_login.viewmodel.LoginViewModel;

import java.util.Map;

/**
 * The base class supplies mViewDataBinding, mViewModel, mReference, mEventHandler, mImmersionBar
 * and mIsResumed, which every method below relies on.
 */
public class AccountLoginFg extends BaseFragment<FgAccountLoginBinding, LoginViewModel> {
    /**
     * Set on each login attempt that passes validation, and dismissed and cleared by whichever
     * handler receives the outcome.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.d;
    }

    @Override
    protected void initWindow() {
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both observers follow this fragment's lifecycle, and each handler posts null back after
        // acting so a redelivered value is not handled twice.
        mViewModel.loginResult.observe(this, this::handleLoginResult);
        mViewModel.errorMessage.observe(this, this::handleLoginError);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // The status bar gets a fixed colour and light icons, and the content is laid out to fit
        // the system windows.
        mImmersionBar.statusBarColor(R.color.a).fitsSystemWindows(true).statusBarDarkFont(false).init();
    }


    @Override
    protected void initViews() {
        super.initViews();

        // 如果之前已经登录过，就直接填上用户名
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        // Three sources write the phone field in turn, so a later one overrides an earlier one:
        // the saved user, then the "argument" bundle value, then the graph's "userName" default.
        if (userInfo != null) {
            mViewDataBinding.phoneEditText.setText(userInfo.getUserName());
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            String loginName = bundle.getString("argument");
            if (!TextUtils.isEmpty(loginName)) {
                mViewDataBinding.phoneEditText.setText(loginName);
            }
        }
        NavController navController = NavHostFragment.findNavController(this);
        NavDestination graph = navController.getGraph();
        // 获取该页面的Arguments
        Map<String, NavArgument> arguments = graph.getArguments();
        // The graph-level default is cast to String, and a non-empty value also closes every
        // activity except LoginActivity.
        NavArgument navArgument = arguments.get("userName");
        if (navArgument != null) {
            String value = (String) navArgument.getDefaultValue();
            if (!TextUtils.isEmpty(value)) {
                mViewDataBinding.phoneEditText.setText("");
                mViewDataBinding.phoneEditText.setText(value);
                AppManager.getInstance().finishExceptActivity(LoginActivity.class);
            }
        }
        // The hint size is the dimension in pixels divided by the display density and truncated,
        // for example 33 px at density 2.0 gives 16.
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.phoneEditText,
                mViewDataBinding.phoneEditText.getHint().toString(),
                (int) (getResources().getDimension(R.dimen.a) / getResources().getDisplayMetrics().density));
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.passwordEditText,
                mViewDataBinding.passwordEditText.getHint().toString(),
                (int) (getResources().getDimension(R.dimen.a) / getResources().getDisplayMetrics().density));
        mViewDataBinding.loginButton.setText(getString(R.string.e));
        mViewDataBinding.phoneEditText.setSelection(mViewDataBinding.phoneEditText.length());
        // The button is highlighted at start only when the prefilled values already pass both
        // checks, and the watchers keep it in sync after that. With no else branch, the initial
        // look otherwise comes from the layout.
        if (RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode())
                && RegexUtils.checkPsdFormat(mViewDataBinding.passwordEditText.getText().toString())) {
            mViewDataBinding.loginButton.setBackgroundResource(R.drawable.d);
            mViewDataBinding.loginButton.setTextColor(getResources().getColor(R.color.e));
        }
        // Checks run in a fixed order and stop at the first failure: the checkbox must be ticked,
        // a network must be present, the phone must be non-empty and valid, then the password must
        // be non-empty and valid. Each failure shows a toast, and a field failure also moves focus
        // to that field.
        mViewDataBinding.loginButton.setOnClickListener(v1 -> {
            KeyboardUtil.disableShowInput(mViewDataBinding.phoneEditText);
            if (!mViewDataBinding.rememberCheckBox.isChecked()) {
                SimpleToast.show(mReference.get(), getString(R.string.p));
                return;
            }
            if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                // 没有网络
                SimpleToast.show(mReference.get(), getString(R.string.i));
                return;
            }
            String phoneCode = mViewDataBinding.phoneEditText.getPhoneCode();
            if (TextUtils.isEmpty(phoneCode)) {
                //号码不能为空
                SimpleToast.show(mReference.get(), getString(R.string.w));
                mViewDataBinding.phoneEditText.requestFocus();
                return;
            }

            if (!RegexUtils.checkMobile(phoneCode)) {
                // 输入的号码有误
                SimpleToast.show(mReference.get(), getString(R.string.n));
                mViewDataBinding.phoneEditText.requestFocus();
                return;
            }

            String password = mViewDataBinding.passwordEditText.getText().toString();
            if (TextUtils.isEmpty(password)) {
                // 密码不能为空
                SimpleToast.show(mReference.get(), getString(R.string.k));
                mViewDataBinding.passwordEditText.requestFocus();
                return;
            }

            if (!RegexUtils.checkPsdFormat(password)) {
                // 密码格式不对
                SimpleToast.show(mReference.get(), getString(R.string.d));
                mViewDataBinding.passwordEditText.requestFocus();
                return;
            }
            // Any earlier dialog reference is dropped, so each submitted attempt creates and shows
            // its own dialog.
            if (loadingDialog != null) {
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.h, true, false);
                loadingDialog.show();
            }
            // The request goes out one second later on the base handler, and only then is the
            // button made unclickable. The result handler and the error handler both make it
            // clickable again.
            mEventHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewDataBinding.loginButton.setClickable(false);
                    mViewModel.login(phoneCode, password);
                }
            }, 1000);
        });

        mViewDataBinding.phoneEditText.setOnClickListener(v1 -> {
            KeyboardUtil.showSoftKeyboard(mViewDataBinding.phoneEditText);
        });

        mViewDataBinding.agreementText.setOnClickListener(v1 -> {
            KeyboardUtil.closeKeyboard(mReference.get());
            NavHostFragment.findNavController(this).navigate(R.id.c);
        });
        mViewDataBinding.titleText.setOnClickListener(v1 -> {
            KeyboardUtil.closeKeyboard(mReference.get());
            NavHostFragment.findNavController(this).navigate(R.id.a);
        });

        // Both watchers apply the same rule on every edit of either field. The button uses the
        // grey style unless the phone is non-empty and passes checkMobile and the password is
        // non-empty and passes checkPsdFormat.
        mViewDataBinding.phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String phoneCode = mViewDataBinding.phoneEditText.getPhoneCode();
                String password = mViewDataBinding.passwordEditText.getText().toString();

                if (TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(password) ||
                        !RegexUtils.checkMobile(phoneCode) || !RegexUtils.checkPsdFormat(password)) {
                    mViewDataBinding.loginButton.setBackgroundResource(R.drawable.a);
                    mViewDataBinding.loginButton.setTextColor(getResources().getColor(R.color.c));
                } else {
                    mViewDataBinding.loginButton.setBackgroundResource(R.drawable.d);
                    mViewDataBinding.loginButton.setTextColor(getResources().getColor(R.color.e));
                }
            }
        });
        mViewDataBinding.passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String phoneCode = mViewDataBinding.phoneEditText.getPhoneCode();
                String password = mViewDataBinding.passwordEditText.getText().toString();

                if (TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(password) ||
                        !RegexUtils.checkMobile(phoneCode) || !RegexUtils.checkPsdFormat(password)) {
                    mViewDataBinding.loginButton.setBackgroundResource(R.drawable.a);
                    mViewDataBinding.loginButton.setTextColor(getResources().getColor(R.color.c));
                } else {
                    mViewDataBinding.loginButton.setBackgroundResource(R.drawable.d);
                    mViewDataBinding.loginButton.setTextColor(getResources().getColor(R.color.e));
                }
            }
        });
        // Registered here with the bottom row, then unregistered and recycled in onDestroyView, so
        // each view creation is paired with one teardown.
        PreventKeyboardBlockUtil.getInstance(mReference.get()).setBtnView(mViewDataBinding.bottomRow).register();
        mViewDataBinding.hintText.setOnClickListener(v1 ->
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://app.example/agreement/service.html"))));
        // The version text opens the user agreement page in an external viewer through an
        // ACTION_VIEW intent.
        mViewDataBinding.versionText.setOnClickListener(this::openUserAgreement);
    }

    private void openUserAgreement(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://app.example/agreement/user.html")));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before recycle releases the listener from the same instance that
        // registered it.
        PreventKeyboardBlockUtil.getInstance(mReference.get()).unRegister();
        PreventKeyboardBlockUtil.recycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets the next successful login open the main screen once, because
        // handleLoginResult sets it before launching.
        mIsResumed = false;
    }

    /**
     * From API 26 on, the service is started with startForegroundService, and older versions use
     * startService with a copy of the intent. Setting reconnecting afterwards keeps the success
     * path from starting it a second time.
     */
    private void startMqttService() {
        Intent serviceIntent = new Intent(mReference.get(), MqttJobService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mReference.get().startForegroundService(serviceIntent);
        } else {
            mReference.get().startService(new Intent(serviceIntent));
        }
        MqttManager.getInstance().reconnecting = true;
    }

    /**
     * Returns early on null, which is the value this method posts at its end, so each result is
     * handled once. The dialog is dismissed only while the host activity is not finishing.
     */
    private void handleLoginResult(BaseResponse response) {
        if (response == null) return;
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        mViewDataBinding.loginButton.setClickable(true);

        int returnCode = response.getCode();
        // 1001 counts as success. 1002 shows a fixed message. 1006 and 1000 show the server
        // message, and the + "" turns a null message into the text "null". Any other code shows
        // nothing, but the button is still re-enabled.
        if (returnCode == 1001) {
            // 操作成功
            SimpleToast.show(mReference.get(), getString(R.string.g));
            // After success the work runs on a new thread. The MQTT service starts only when
            // READ_PHONE_STATE is granted and reconnecting is not already set. The token, user and
            // house are saved before the main activity opens.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && !MqttManager.getInstance().reconnecting) {
                        startMqttService();
                    }

                    UserAndHouse userAndHouse = (UserAndHouse) response.getData();
                    MMkvHelper.getInstance().saveToken(response.getToken());
                    MMkvHelper.getInstance().saveUserInfo(userAndHouse.getUser());
                    MMkvHelper.getInstance().saveMyHouse(userAndHouse.getUserHouse());
                    // The guard means a second success before the next onResume saves the data
                    // again but does not open the main activity again.
                    if (mIsResumed) return;
                    mIsResumed = true;
                    AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
                    Intent intent = new Intent();
                    // The target is given as a class name string within the app's own package, so
                    // an activity with this fully qualified name must be declared there.
                    intent.setClassName(mReference.get().getPackageName(), "com.belravex.hitachit.smarthome.activity.MainActivity");
                    startActivity(intent);
                    // The host activity finishes 500 ms later on the base handler, after the main
                    // activity has been started.
                    mEventHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mReference.get().finish();
                        }
                    }, 500);
                }
            }).start();
        } else if (returnCode == 1002) {
            SimpleToast.show(mReference.get(), getString(R.string.f));
        } else if (returnCode == 1006) {
            SimpleToast.show(mReference.get(), response.getMsg() + "");
        } else if (returnCode == 1000) {
            SimpleToast.show(mReference.get(), response.getMsg() + "");
        }
        // Posting null makes the observer's next delivery hit the null check above.
        mViewModel.loginResult.postValue(null);
    }

    /**
     * Always dismisses the dialog if the host is not finishing and re-enables the button, even
     * when the message is empty. Only a non-empty message is shown and then cleared to null, so
     * the redelivered null repeats just those first two steps.
     */
    private void handleLoginError(String errorMsg) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        mViewDataBinding.loginButton.setClickable(true);
        if (TextUtils.isEmpty(errorMsg)) return;
        SimpleToast.show(mReference.get(), errorMsg);
        mViewModel.errorMessage.postValue(null);
    }
}
