/*
 * Drives a forgot-password screen: the user enters a phone number, requests a verification code,
 * types the four-character code and submits it for checking through LoginViewModel. initViews
 * wires watchers that restyle the submit and countdown views as the phone number and code become
 * valid, plus click handlers that validate input locally before calling the view model. initData
 * subscribes to three LiveData fields whose results arrive asynchronously. Each handler shows a
 * toast, then posts null so the handled value is skipped on later deliveries. The toolbar's back
 * arrow hides the keyboard and pops the navigation back stack.
 */
package com.belravex.hitachit.tomoya.module_login.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DisplayUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.RegexUtils;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.keyboard.KeyboardUtil;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_widget.watcher.OnInputListener;
import com.belravex.hitachit.tomoya.library_widget.watcher.SimpleTextWatcher;
import com.belravex.hitachit.tomoya.library_widget.widget.CountDownTextView;
import com.belravex.hitachit.tomoya.module_login.R;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountForgetPasswordBinding;
import com.belravex.hitachit.tomoya.module_login.viewmodel.LoginViewModel;

import java.util.concurrent.TimeUnit;

public class AccountForgePasswordFg extends BaseFragment<FgAccountForgetPasswordBinding, LoginViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_account_forget_password;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Observers are tied to the fragment's lifecycle, so a result that arrives while the
        // fragment is inactive is delivered when it becomes active again.
        mViewModel.verificationCodeStatus.observe(this, (state) -> {
            onSendCodeResult(state);
        });

        mViewModel.verifyCodeStatus.observe(this, (state) -> {
            onVerifyCodeResult(state);
        });

        mViewModel.errorMessage.observe(this, (message) -> {
            onErrorMessage(message);
        });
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
        mViewDataBinding.submitButton.setText(getString(R.string.forget_password_submit));
        // getDimension returns pixels, so dividing by density gives the hint size in dp; for
        // example, 28px at density 2.0 becomes 14.
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.phoneEditText, mViewDataBinding.phoneEditText.getHint().toString(),
                (int) (getResources().getDimension(R.dimen.hint_text_size) / getResources().getDisplayMetrics().density));
        // The submit button only turns to enabled colours through the two watchers below. It is
        // never disabled, so its click handler does all the validation itself.
        mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
        mViewDataBinding.verifyCodeEditText.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputChanged(String content) {
                // Enabled styling needs exactly four characters and a valid phone number. With
                // four characters but a bad number, the method returns and leaves the current
                // style unchanged.
                if (content.length() == 4) {
                    if (TextUtils.isEmpty(mViewDataBinding.phoneEditText.getPhoneCode()) || !RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode())) {
                        return;
                    }
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_enabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_enabled));
                } else {
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                }
            }
        });
        mViewDataBinding.countDownText
                .setNormalText(getString(R.string.get_verification_code))
                .setCountDownText(getString(R.string.count_down_prefix), getString(R.string.count_down_suffix))
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        // Disabling the view while the countdown runs stops further code requests
                        // until onFinish enables it again.
                        mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_count_down_disabled);
                        mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_disabled));
                        mViewDataBinding.countDownText.setEnabled(false);
                    }
                })
                .setOnCountDownTickListener((currentTime) -> {

                }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
            @Override
            public void onFinish() {
                mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_button_enabled);
                mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_enabled));
                mViewDataBinding.countDownText.setEnabled(true);
            }
        }).setOnClickListener((v) -> {
            // The countdown does not start here. It starts only when onSendCodeResult later
            // receives 1001.
            String phoneCode = mViewDataBinding.phoneEditText.getPhoneCode();
            if (TextUtils.isEmpty(phoneCode)) {
                SimpleToast.show(mReference.get(), R.string.phone_number_empty);
                mViewDataBinding.phoneEditText.requestFocus();
                return;
            }
            if (!RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode())) {
                SimpleToast.show(mReference.get(), R.string.phone_number_invalid);
                mViewDataBinding.phoneEditText.requestFocus();
                return;
            }
            mViewModel.getVerificationCode(2, phoneCode);
        });
        // The checks run in this order, each showing its own toast and stopping: network, empty
        // phone, invalid phone, empty code, code shorter than four.
        mViewDataBinding.submitButton.setOnClickListener((v) -> {
            if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                SimpleToast.show(mReference.get(), getString(R.string.network_unavailable));
                return;
            }
            String phoneCode = mViewDataBinding.phoneEditText.getPhoneCode();
            if (TextUtils.isEmpty(phoneCode)) {
                SimpleToast.show(mReference.get(), getString(R.string.phone_number_empty));
                mViewDataBinding.phoneEditText.requestFocus();
                return;
            }
            if (!RegexUtils.checkMobile(phoneCode)) {
                SimpleToast.show(mReference.get(), getString(R.string.phone_number_invalid));
                mViewDataBinding.phoneEditText.requestFocus();
                return;
            }
            if (mViewDataBinding.verifyCodeEditText.getContent().length() == 0) {
                SimpleToast.show(mReference.get(), getString(R.string.verification_code_empty));
                return;
            }
            if (mViewDataBinding.verifyCodeEditText.getContent().length() < 4) {
                SimpleToast.show(mReference.get(), getString(R.string.verification_code_too_short));
                return;
            }
            // After the checks above, this condition passes only when the code length is exactly
            // four, so a longer code reaches no call and shows no toast. The request sends
            // getText() while the length checks use getContent().
            if (!TextUtils.isEmpty(mViewDataBinding.phoneEditText.getPhoneCode()) && RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode()) &&
                    !TextUtils.isEmpty(mViewDataBinding.verifyCodeEditText.getText().toString()) && mViewDataBinding.verifyCodeEditText.getContent().length() == 4) {
                mViewModel.checkVerifyCode(this, mViewDataBinding.phoneEditText.getPhoneCode(), mViewDataBinding.verifyCodeEditText.getText().toString());
            }
        });
        // Opens the soft keyboard on the phone field as soon as the views are set up.
        KeyboardUtil.showHuaWeiSoftInput(mViewDataBinding.phoneEditText);
        mViewDataBinding.phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable edit) {
                super.afterTextChanged(edit);
                if (!TextUtils.isEmpty(mViewDataBinding.phoneEditText.getPhoneCode()) && RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode())) {
                    // The countdown view is recoloured only while enabled, so a running countdown
                    // keeps its disabled look when the number changes.
                    if (mViewDataBinding.countDownText.isEnabled()) {
                        mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_count_down_enabled);
                        mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_enabled));
                    }
                    // The submit button is enabled here only when the code is already four
                    // characters long. With fewer, its current style is left as it is.
                    if (mViewDataBinding.verifyCodeEditText.getContent().length() == 4) {
                        mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_enabled);
                        mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_enabled));
                    }
                } else {
                    // An empty or invalid number resets both views to disabled colours, even while
                    // a countdown is running. The countdown's enabled state is not changed.
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                    mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_count_down_disabled);
                    mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_disabled));
                }
            }
        });
    }

    @Override
    protected void initWindow() {
        // An empty title keeps the activity label from showing once the toolbar becomes the
        // support action bar.
        mViewDataBinding.toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener((v) -> {
            onBackClick(v);
        });
    }

    private void onVerifyCodeResult(Integer status) {
        if (status == null) {
            return;
        }
        // Only 1004 and 1005 produce a toast. 1001 and any other status are handled silently here.
        if (status != 1001) {
            if (status == 1004) {
                SimpleToast.show(mReference.get(), R.string.verify_code_network_error);
            } else if (status == 1005) {
                SimpleToast.show(mReference.get(), R.string.verify_code_error);
            }
        }
        // LiveData keeps its last value and replays it to new observers. Posting null makes the
        // early return above skip it next time.
        mViewModel.verifyCodeStatus.postValue(null);
    }

    private void onErrorMessage(String errorMessage) {
        // A null or empty message is ignored, which also covers the null this method posts after
        // showing a message.
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }
        SimpleToast.show(mReference.get(), errorMessage);
        mViewModel.errorMessage.postValue(null);
    }

    private void onBackClick(View v) {
        // ignore repeated taps on the back button
        if (mIsResumed) {
            return;
        }
        // The flag is set before the keyboard is hidden and the stack is popped, so a tap during
        // the transition returns early.
        mIsResumed = true;
        KeyboardUtil.showKeyboard(false, mReference.get());
        Navigation.findNavController(getView()).popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the anonymous input listener, which captures this fragment and its binding, once
        // the view is torn down.
        mViewDataBinding.verifyCodeEditText.setOnInputListener(null);
    }

    private void onSendCodeResult(Integer status) {
        if (status == null) {
            return;
        }
        // 1000 and 1021 only show a message. 1001 starts a countdown of 100 with the interval unit
        // set to seconds, and shows the number it was sent to. Any other status shows nothing but
        // is still cleared below.
        if (status == 1000) {
            SimpleToast.show(mReference.get(), R.string.phone_number_exist);
        } else if (status == 1001) {
            mViewDataBinding.countDownText.startCountDown(100L);
            SimpleToast.show(mReference.get(), String.format(getString(R.string.verification_code_sent_to), mViewDataBinding.phoneEditText.getPhoneCode()));
        } else if (status == 1021) {
            SimpleToast.show(mReference.get(), R.string.register_service_unavailable);
        }
        // Cleared for the same replay reason as verifyCodeStatus. Otherwise a recreated view would
        // restart the countdown from the old 1001.
        mViewModel.verificationCodeStatus.postValue(null);
    }
}
