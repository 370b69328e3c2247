/*
 * Lets the signed-in user replace the account phone number: the count-down text asks the view
 * model for a verification code, and the submit button sends the stored token and user id with the
 * new number and code through changePhoneNo. Results return on three LiveData streams observed in
 * initData, and each handler hides the loading dialog, shows a toast and posts null back so a
 * re-attached observer does not replay the same result. On success the returned user is saved
 * locally, a MineEvent goes out on the default EventBus, and the screen closes.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.RegexUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.MineEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyPhoneNoBinding;
import com.belravex.hitachit.tomoya.module_mine.viewmodel.MineViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改账号（手机号）：新手机号收到的验证码校验通过后更改
 */
public class ModifyAccountAc extends BaseActivity<AcModifyPhoneNoBinding, MineViewModel> {
    /**
     * Created lazily on the first submit and set back to null by dismissLoading, so each later
     * submit after a result builds a new dialog.
     */
    private LoadingDialog loadingDialog;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ModifyAccountAc.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // Layout g is ac_modify_phone_no, the same layout AcModifyPhoneNoBinding inflates,
        // matching the binding type this activity is declared with.
        return R.layout.g;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.e)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c)
                .init();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        // The navigation icon only finishes the activity; no result is returned to the caller.
        mViewDataBinding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initViews() {
        super.initViews();
        mViewDataBinding.countDownText.setOnClickListener(v -> {
            String phone = mViewDataBinding.phoneInput.getText().toString();
            // An invalid number stops here with a toast, so no code request is ever sent for it.
            if (!RegexUtils.checkMobile(phone)) {
                SimpleToast.show(mReference.get(), R.string.phone_invalid);
                return;
            }
            mViewModel.getVerificationCode(phone);
        });
        mViewDataBinding.submitButton.setOnClickListener(v -> {
            String phone = mViewDataBinding.phoneInput.getText().toString();
            String code = mViewDataBinding.codeInput.getText().toString();
            if (!RegexUtils.checkMobile(phone)) {
                SimpleToast.show(mReference.get(), R.string.phone_invalid);
            } else if (TextUtils.isEmpty(code)) {
                SimpleToast.show(mReference.get(), R.string.verify_code_empty);
            } else {
                // A dialog left open from an earlier submit is reused; the field is null only
                // before the first submit or after dismissLoading cleared it.
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(mReference.get(), R.string.a0, true, false);
                }
                loadingDialog.show();
                UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                // Only the phone and code come from the form; the token and user id are read from
                // local storage at the moment of submitting.
                mViewModel.changePhoneNo(MMkvHelper.getInstance().getToken(), userInfo.getUserId(), phone, code);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.verificationCodeStatus.observe(this, code -> {
            if (null != code) {
                // Any non-null status other than 1001 shows the phone-registered message; null is
                // skipped.
                SimpleToast.show(mReference.get(), code == 1001 ? R.string.code_sent : R.string.phone_registered);
            }
        });
        mViewModel.updateResultLiveData.observe(this, this::handleModifyResponse);
        mViewModel.errorMessageLiveData.observe(this, errorMessage -> {
            // Runs even for an empty message, so the null posted below to reset the stream also
            // hides any open dialog.
            dismissLoading();
            if (!TextUtils.isEmpty(errorMessage)) {
                SimpleToast.show(mReference.get(), errorMessage);
                // Clearing the value keeps the same error toast from showing again when the
                // observer is attached anew, for example after a configuration change.
                mViewModel.errorMessageLiveData.postValue(null);
            }
        });
    }

    private void handleModifyResponse(BaseResponse<UserInfo> baseResponse) {
        dismissLoading();
        // Null arrives right after the reset posted at the end of this method, so returning here
        // keeps that reset from looping.
        if (null == baseResponse) {
            return;
        }
        // Only code 1001 counts as success; any other code shows the server message, and an empty
        // message shows nothing and keeps the screen open.
        if (baseResponse.getCode() == 1001) {
            if (null != baseResponse.getData()) {
                MMkvHelper.getInstance().saveUserInfo(baseResponse.getData());
            }
            // Posted after the new user info is stored, so a subscriber that reads local storage
            // on this event sees the changed number.
            EventBus.getDefault().post(new MineEvent());
            SimpleToast.show(mReference.get(), R.string.phone_changed);
            finish();
        } else if (!TextUtils.isEmpty(baseResponse.getMsg())) {
            SimpleToast.show(mReference.get(), baseResponse.getMsg());
        }
        mViewModel.updateResultLiveData.postValue(null);
    }

    private void dismissLoading() {
        // While the activity is finishing the dialog is not dismissed and the field keeps its
        // reference.
        if (null != loadingDialog && !isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
