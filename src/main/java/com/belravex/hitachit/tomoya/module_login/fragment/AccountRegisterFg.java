/*
 * Runs the phone-number registration screen, where the user asks for a verification code and then
 * submits it together with the phone number. The countdown label calls getVerificationCode, and
 * its status comes back through verificationCodeStatus. The submit button calls checkVerifyCode,
 * and its status comes back through verifyCodeStatus. Failures from either call arrive as text
 * through errorMessage. Text listeners on both inputs restyle the submit button and the countdown
 * label from the current phone and code values. Each result handler posts null after acting, so a
 * value is handled once and the null it produces is ignored.
 */
package com.belravex.hitachit.tomoya.module_login.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.DisplayUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.RegexUtils;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.library_base.keyboard.KeyboardUtil;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_widget.watcher.OnInputListener;
import com.belravex.hitachit.tomoya.library_widget.watcher.SimpleTextWatcher;
import com.belravex.hitachit.tomoya.library_widget.widget.CountDownTextView;
import com.belravex.hitachit.tomoya.module_login.R;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountRegisterBinding;
import com.belravex.hitachit.tomoya.module_login.viewmodel.LoginViewModel;

import java.util.concurrent.TimeUnit;

/**
 * 手机验证码注册
 */
public class AccountRegisterFg extends BaseFragment<FgAccountRegisterBinding, LoginViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_account_register;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();

        //发送验证码结果
        mViewModel.verificationCodeStatus.observe(this, this::handleSendCodeResult);
        //验证结果
        mViewModel.verifyCodeStatus.observe(this, this::handleRegisterResult);
        //错误信息
        mViewModel.errorMessage.observe(this, this::showErrorMessage);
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
        mViewDataBinding.phoneEditText.requestFocus();
        KeyboardUtil.showHuaWeiSoftInput(mViewDataBinding.phoneEditText);
        // The hint size is the dimension in pixels divided by screen density, truncated to an int.
        // For example, 28px at density 2.0 gives 14.
        DisplayUtil.setEditTextHintWithSize(mViewDataBinding.phoneEditText, mViewDataBinding.phoneEditText.getHint().toString(),
                (int) (getResources().getDimension(R.dimen.hint_text_size) / getResources().getDisplayMetrics().density));
        // Puts the cursor after any text already in the phone field instead of at its start.
        mViewDataBinding.phoneEditText.setSelection(mViewDataBinding.phoneEditText.length());
        mViewDataBinding.submitButton.setText(getString(R.string.register_submit));
        // This is styling only; the button stays clickable, and its click listener repeats every
        // check itself.
        mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_disabled));

        mViewDataBinding.verifyCodeEditText.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputChanged(String content) {
                // The enabled look needs exactly four characters and a phone that passes
                // checkMobile. When the phone is empty or invalid, the early returns leave the
                // current style unchanged rather than forcing the disabled look.
                if (content.length() == 4) {
                    if (TextUtils.isEmpty(mViewDataBinding.phoneEditText.getPhoneCode())) {
                        return;
                    }
                    if (!RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode())) {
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

        // mIsResumed is reused here as a double-tap guard. The first tap sets it and navigates,
        // later taps return early, and onResume clears it when the fragment is shown again.
        mViewDataBinding.secondHintText.setOnClickListener(view -> {
            //防止重复点击,onResume 时复位
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            KeyboardUtil.disableShowInput(mViewDataBinding.phoneEditText);
            NavHostFragment.findNavController(this)
                    .navigate(R.id.action_second_hint);
        });
        mViewDataBinding.agreementText.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://company.example/agreement/user.html"))));

        //发送验证码
        mViewDataBinding.countDownText.setNormalText(getString(R.string.get_verification_code))
                .setCountDownText(getString(R.string.count_down_prefix), getString(R.string.count_down_suffix))
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        // Disabling the label while counting stops a second code request until
                        // onFinish re-enables it.
                        mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_count_down_disabled);
                        mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_disabled));
                        mViewDataBinding.countDownText.setEnabled(false);
                    }
                })
                .setOnCountDownTickListener(aLong -> {

                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        // Re-enabling matters for the phone listener, which only gives the label
                        // its enabled look when isEnabled() is true.
                        mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_button_enabled);
                        mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_enabled));
                        mViewDataBinding.countDownText.setEnabled(true);
                    }
                })
                .setOnClickListener(view -> {
                    // The phone is checked twice, first for emptiness and then for format, each
                    // with its own message. A click only sends the request with 1 as the first
                    // argument. The countdown starts later, when status 1001 comes back.
                    if (TextUtils.isEmpty(mViewDataBinding.phoneEditText.getPhoneCode())) {
                        SimpleToast.show(mReference.get(), R.string.phone_number_empty);
                        mViewDataBinding.phoneEditText.requestFocus();
                        return;
                    }
                    if (!RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode())) {
                        SimpleToast.show(mReference.get(), R.string.phone_number_invalid);
                        mViewDataBinding.phoneEditText.requestFocus();
                        return;
                    }
                    mViewModel.getVerificationCode(1, mViewDataBinding.phoneEditText.getPhoneCode());
                });

        //校验验证码
        mViewDataBinding.submitButton.setOnClickListener(view -> {
            // Checks run in this order: network, empty phone, phone format, empty code, code
            // shorter than four. The first failure shows its toast and stops the click.
            KeyboardUtil.disableShowInput(mViewDataBinding.phoneEditText);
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
            // After the checks above, this condition only adds that the code length is exactly
            // four. A code longer than four passes the shorter-than-four check but sends nothing
            // and shows no message.
            if (RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode()) && mViewDataBinding.verifyCodeEditText.getContent().length() == 4) {
                // With the agreement unchecked, the form shakes instead of showing a toast, and no
                // request is sent.
                if (!mViewDataBinding.agreementCheckBox.isChecked()) {
                    Animation shake = AnimationUtils.loadAnimation(mReference.get(), R.anim.shake);
                    mViewDataBinding.formLayout.startAnimation(shake);
                    return;
                }
                // The agreed flag is stored before the verification request goes out, so it stays
                // set whatever the server answers.
                MMkvHelper.getInstance().setUserIsAgreed(true);
                mViewModel.checkVerifyCode(this, mViewDataBinding.phoneEditText.getPhoneCode(), mViewDataBinding.verifyCodeEditText.getContent());
            }
        });

        // Each phone edit recomputes both controls. An empty or invalid phone gives both the
        // disabled look. A valid phone gives the label the enabled look only when no countdown is
        // running, and gives the submit button the enabled look only when the code has four
        // characters; otherwise the submit button keeps its current style.
        mViewDataBinding.phoneEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(mViewDataBinding.phoneEditText.getPhoneCode())) {
                    mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_disabled);
                    mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                    mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_count_down_disabled);
                    mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_disabled));
                } else {
                    if (RegexUtils.checkMobile(mViewDataBinding.phoneEditText.getPhoneCode())) {
                        if (mViewDataBinding.countDownText.isEnabled()) {
                            mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_count_down_enabled);
                            mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_enabled));
                        }
                        if (mViewDataBinding.verifyCodeEditText.getContent().length() == 4) {
                            mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_enabled);
                            mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_enabled));
                        }
                    } else {
                        mViewDataBinding.submitButton.setBackgroundResource(R.drawable.bg_button_disabled);
                        mViewDataBinding.submitButton.setTextColor(getResources().getColor(R.color.button_text_disabled));
                        mViewDataBinding.countDownText.setBackgroundResource(R.drawable.bg_count_down_disabled);
                        mViewDataBinding.countDownText.setTextColor(getResources().getColor(R.color.button_text_disabled));
                    }
                }
            }
        });
    }

    @Override
    protected void initWindow() {
        // Clearing the title keeps the support action bar from showing a default label. The back
        // arrow hides the keyboard and then pops this destination.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the input listener when the view goes away, so the anonymous listener that reaches
        // into the binding is no longer attached to the code field.
        mViewDataBinding.verifyCodeEditText.setOnInputListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the navigation guard used by the second hint link, so it can be tapped again
        // after returning to this screen.
        mIsResumed = false;
    }

    /**
     * Status 1001 starts a countdown of 100 seconds, since the interval unit is seconds, and
     * toasts the phone number the code went to. Statuses 1000 and 1020 show their own strings, and
     * any other status shows nothing. Every non-null status is then cleared.
     */
    private void handleSendCodeResult(Integer status) {
        if (status != null) {
            if (status == 1000) {
                SimpleToast.show(mReference.get(), R.string.send_code_result_1000);
            } else if (status == 1001) {
                //发送验证码成功
                mViewDataBinding.countDownText.startCountDown(100L);

                SimpleToast.show(mReference.get(), String.format(getString(R.string.verification_code_sent_to), mViewDataBinding.phoneEditText.getPhoneCode()));
            } else if (status == 1020) {
                SimpleToast.show(mReference.get(), R.string.send_code_result_1020);
            }
            mViewModel.verificationCodeStatus.postValue(null);
        }
    }

    /**
     * Only 1004 and 1005 produce a message here. Any other status is just cleared, and nothing in
     * this handler navigates.
     */
    private void handleRegisterResult(Integer status) {
        if (status != null) {
            if (status == 1004) {
                SimpleToast.show(mReference.get(), R.string.verify_code_network_error);
            } else if (status == 1005) {
                SimpleToast.show(mReference.get(), R.string.verify_code_error);
            }
            mViewModel.verifyCodeStatus.postValue(null);
        }
    }

    /**
     * A null or empty message is skipped. Posting null after showing a message keeps the same text
     * from being shown again.
     */
    private void showErrorMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            SimpleToast.show(mReference.get(), message);
            mViewModel.errorMessage.postValue(null);
        }
    }
}
