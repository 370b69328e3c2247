/*
 * Registration step that sets a password for the account identified by the "argument" string in
 * the fragment arguments. Two text watchers restyle the confirm button while both fields hold a
 * valid, matching password. Tapping the button re-validates, shows a loading dialog and calls the
 * view model's register. initData observes the view model's registerResult and errorMessage; their
 * handlers close the shared loadingDialog, show a toast and, for specific result codes, navigate
 * on. Each handler posts null back so a consumed value is not acted on twice.
 */
package com.belravex.hitachit.tomoya.module_login.fragment;

import android.os.Bundle;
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
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountSetPasswordBinding;
import com.belravex.hitachit.tomoya.module_login.viewmodel.LoginViewModel;

public class AccountSetPasswordFg extends BaseFragment<FgAccountSetPasswordBinding, LoginViewModel> {
    /**
     * Shared by submitRegister and both result handlers; it is null whenever no dialog is tracked,
     * and each of them dismisses and clears it only while the activity is not finishing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_account_set_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        String argument = "" + getArguments().getString("argument");
        // The hint size is the dimension in pixels divided by screen density, giving a dp figure:
        // a 14dp dimension on a density-3 screen is 42 px / 3 = 14.
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.passwordEdit, mViewDataBinding.passwordEdit.getHint().toString(), (int) (getResources().getDimension(R.dimen.hint_text_size) / getResources().getDisplayMetrics().density));
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.confirmPasswordEdit, mViewDataBinding.confirmPasswordEdit.getHint().toString(), (int) (getResources().getDimension(R.dimen.hint_text_size) / getResources().getDisplayMetrics().density));
        mViewDataBinding.confirmButton.setText(getString(R.string.register));
        // The button starts styled as disabled, but only its background and text colour ever
        // change. It stays clickable, so submitRegister repeats the checks on each tap.
        mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
        mViewDataBinding.confirmButton.setOnClickListener(view -> submitRegister(argument, view));
        mViewDataBinding.passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String inputPassword = mViewDataBinding.passwordEdit.getText().toString();
                String inputConfirmPassword = mViewDataBinding.confirmPasswordEdit.getText().toString();
                // The enabled look needs both fields to pass checkPsdFormat and to be equal. The
                // confirm-field watcher below runs the same test, so editing either field keeps
                // the style current.
                if (RegexUtils.checkPsdFormat(inputPassword) && RegexUtils.checkPsdFormat(inputConfirmPassword) && inputPassword.equals(inputConfirmPassword)) {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_enabled));
                } else {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                }
            }
        });

        mViewDataBinding.confirmPasswordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String inputPassword = mViewDataBinding.passwordEdit.getText().toString();
                String inputConfirmPassword = mViewDataBinding.confirmPasswordEdit.getText().toString();
                if (RegexUtils.checkPsdFormat(inputPassword) && RegexUtils.checkPsdFormat(inputConfirmPassword) && inputPassword.equals(inputConfirmPassword)) {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_enabled));
                } else {
                    mViewDataBinding.confirmButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                }
            }
        });
    }

    private void submitRegister(String argument, View view) {
        String inputPassword = mViewDataBinding.passwordEdit.getText().toString();
        String inputConfirmPassword = mViewDataBinding.confirmPasswordEdit.getText().toString();
        // Checks run in order: first the format of the password field, then equality with the
        // confirmation. A request is sent only when both pass and argument and password are
        // non-empty.
        if (!RegexUtils.checkPsdFormat(inputPassword)) {
            SimpleToast.show(mReference.get(), R.string.password_format_invalid);
            mViewDataBinding.passwordEdit.requestFocus();
            mViewDataBinding.passwordEdit.setSelection(inputPassword.length());
        } else if (RegexUtils.checkPsdFormat(inputPassword)) {
            if (!inputPassword.equals(inputConfirmPassword)) {
                SimpleToast.show(mReference.get(), R.string.password_not_match);
            } else {
                if (!TextUtils.isEmpty(argument) && !TextUtils.isEmpty(inputPassword)) {
                    // Any dialog still open from an earlier tap is dismissed first, so at most one
                    // is tracked. If the activity is finishing, the old reference is kept and no
                    // new dialog is created.
                    if (loadingDialog != null && !mReference.get().isFinishing()) {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                    }
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog(mReference.get(), R.string.register, true, false);
                        loadingDialog.show();
                    }
                    // The outcome arrives later through registerResult or errorMessage, observed
                    // in initData.
                    mViewModel.register(argument, inputPassword);
                }
            }
        } else {
            SimpleToast.show(mReference.get(), R.string.password_format_invalid);
            mViewDataBinding.confirmPasswordEdit.requestFocus();
            mViewDataBinding.confirmPasswordEdit.setSelection(inputConfirmPassword.length());
        }
    }

    @Override
    protected boolean immersionBar() {
        return true;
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
    protected void initWindow() {
        mViewDataBinding.toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(view -> exitToPrevious(view));
    }

    private void exitToPrevious(View view) {
        KeyboardUtil.showKeyboard(false, mReference.get());
        Navigation.findNavController(getView()).popBackStack();
    }

    @Override
    protected void initData() {
        super.initData();
        // Same argument as read in initViews, repackaged so it can be forwarded on the success
        // navigation.
        String argument = "" + getArguments().getString("argument");
        Bundle bundle = new Bundle();
        bundle.putString("argument", argument);
        // Observers are bound to this fragment's lifecycle, so they are removed when it is
        // destroyed.
        mViewModel.registerResult.observe(this, response -> handleRegisterResponse(bundle, response));
        mViewModel.errorMessage.observe(this, message -> handleRegisterError(message));
    }

    private void handleRegisterResponse(Bundle bundle, BaseResponse response) {
        if (response != null) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // Code 1001 navigates with the argument bundle, and code 1020 navigates with no
            // arguments. Any other code only closes the dialog, with no toast or navigation.
            if (response.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.register_success);
                NavHostFragment.findNavController(this).navigate(R.id.action_after_register, bundle);
            } else if (response.getCode() == 1020) {
                SimpleToast.show(mReference.get(), R.string.register_failed);
                NavHostFragment.findNavController(this).navigate(R.id.action_after_register);
            }
            // postValue delivers on the main thread later, so this handler runs again with null,
            // which the outer null check ignores.
            mViewModel.registerResult.postValue(null);//清空回调引用
        }
    }

    private void handleRegisterError(String message) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // A null or empty message, including the null posted below, only closes the dialog.
        if (!TextUtils.isEmpty(message)) {
            SimpleToast.show(mReference.get(), message);
            mViewModel.errorMessage.postValue(null);
        }
    }
}
