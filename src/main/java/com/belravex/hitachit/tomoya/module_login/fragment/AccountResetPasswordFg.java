/*
 * Runs the reset-password screen for an account passed in the "argument" fragment argument. The
 * confirm button checks that both password fields match and pass checkPsdFormat, shows a loading
 * dialog, and calls resetPassword. The outcome arrives through resetPasswordResult or
 * errorMessage, and both handlers close the dialog. Listeners on both password fields set the
 * confirm button's look from the same format rule.
 */
package com.belravex.hitachit.tomoya.module_login.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.belravex.hitachit.tomoya.library_base.base_utils.DisplayUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.RegexUtils;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.keyboard.KeyboardUtil;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.SimpleTextWatcher;
import com.belravex.hitachit.tomoya.module_login.R;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountResetPasswordBinding;
import com.belravex.hitachit.tomoya.module_login.viewmodel.LoginViewModel;

/**
 * 重置密码
 */
public class AccountResetPasswordFg extends BaseFragment<FgAccountResetPasswordBinding, LoginViewModel> {

    /**
     * This is non-null from a confirm click until a result or error handler dismisses it. Those
     * handlers only clear it while the activity is not finishing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_account_reset_password;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();

        // Both observers are bound to the fragment lifecycle. handleResetError also runs for the
        // null it posts back itself; by then the dialog is already gone, so that call changes
        // nothing.
        mViewModel.resetPasswordResult.observe(this, this::handleResetResult);
        mViewModel.errorMessage.observe(this, this::handleResetError);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.status_bar_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Concatenating with "" makes account a non-null String even when the argument is missing, so
        // the isEmpty check below never sees null.
        String account = "" + getArguments().getString("argument");
        // The hint size is computed the same way as on the registration screen, as pixels divided
        // by density and truncated to an int.
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.confirmPasswordEdit, mViewDataBinding.confirmPasswordEdit.getHint().toString(),
                (int) (getResources().getDimension(R.dimen.hint_text_size) / getResources().getDisplayMetrics().density));

        // Like the submit button elsewhere, the disabled colour here is only styling; the click
        // listener still runs and does its own validation.
        mViewDataBinding.confirmButton.setText(getString(R.string.reset_password));
        mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
        mViewDataBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.doHuaWeiToastCovered(mReference.get());

                String confirmPassword = mViewDataBinding.confirmPasswordEdit.getText().toString();
                String newPassword = mViewDataBinding.passwordEdit.getText().toString();
                // Matching is checked before format, so two differing invalid passwords report a
                // mismatch rather than a format error.
                if (!confirmPassword.equals(newPassword)) {
                    SimpleToast.show(mReference.get(), R.string.password_not_match);
                    return;
                }
                // Both strings are equal at this point, so checking confirmPassword also covers
                // newPassword.
                if (!RegexUtils.checkPsdFormat(confirmPassword)) {
                    SimpleToast.show(mReference.get(), R.string.password_format_invalid);
                    return;
                }
                // Nothing is sent when account or the password is empty, and no message is shown
                // either.
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(confirmPassword)) {
                    return;
                }
                // An existing dialog is dismissed and replaced, so repeated taps leave at most one
                // showing. If the activity is finishing, the old reference is kept and the check
                // below skips showing a new dialog.
                if (loadingDialog != null) {
                    if (!mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                }
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(mReference.get(), R.string.reset_password, true, false);
                    loadingDialog.show();
                }
                KeyboardUtil.disableShowInput(mViewDataBinding.confirmPasswordEdit);
                // newPassword equals confirmPassword here, so either value would send the same
                // text.
                mViewModel.resetPassword(mReference.get(), account, newPassword);
            }
        });

        // The same rule is attached to both fields because either one may be the last edited. The
        // button only looks enabled when both fields independently pass the format check.
        mViewDataBinding.confirmPasswordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String confirmPassword = mViewDataBinding.confirmPasswordEdit.getText().toString();
                String newPassword = mViewDataBinding.passwordEdit.getText().toString();
                if (RegexUtils.checkPsdFormat(confirmPassword) && RegexUtils.checkPsdFormat(newPassword)) {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_enabled));
                } else {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                }
            }
        });
        mViewDataBinding.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String confirmPassword = mViewDataBinding.confirmPasswordEdit.getText().toString();
                String newPassword = mViewDataBinding.passwordEdit.getText().toString();
                if (RegexUtils.checkPsdFormat(confirmPassword) && RegexUtils.checkPsdFormat(newPassword)) {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_enabled));
                } else {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                }
            }
        });
    }

    @Override
    protected void initWindow() {
        // The toolbar works as on the registration screen: no title, and back hides the keyboard
        // and pops the stack.
        mViewDataBinding.toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.showKeyboard(false, mReference.get());
                Navigation.findNavController(getView()).popBackStack();
            }
        });
    }

    /**
     * Any non-null response closes the dialog. Only code 1001 shows success and navigates on;
     * other codes are cleared without a message.
     */
    private void handleResetResult(BaseResponse response) {
        if (response != null) {
            if (loadingDialog != null) {
                if (!mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
            if (response.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.reset_password_success);
                NavHostFragment.findNavController(this)
                        .navigate(R.id.action_reset_password_success);
            }
            mViewModel.resetPasswordResult.postValue(null);
        }
    }

    /**
     * This runs for every emission, including null, and closes the dialog first. An empty error
     * still ends the spinner even though no toast appears.
     */
    private void handleResetError(String message) {
        if (loadingDialog != null) {
            if (!mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        if (!TextUtils.isEmpty(message)) {
            SimpleToast.show(mReference.get(), message);
            mViewModel.errorMessage.postValue(null);
        }
    }

}
