/*
 * Shows a web page in a WebView and drives a progress bar from the page's load progress. initViews
 * sets up the WebView and its clients, then loads the page. The Chrome client's progress callbacks
 * call animateProgressTo for partial progress and animateProgressComplete once loading reaches
 * 100. The two fields are shared by those callbacks and the animators, so a finished fade can
 * reset the bar for the next load. The toolbar's navigation icon pops the navigation back stack.
 */
package com.belravex.hitachit.tomoya.module_login.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import com.belravex.hitachit.tomoya.library_base.fragment.BaseFragment;
import com.belravex.hitachit.tomoya.module_login.R;
import com.belravex.hitachit.tomoya.module_login.databinding.FgAccountServicePrivacyBinding;
import com.belravex.hitachit.tomoya.module_login.viewmodel.LoginViewModel;

public class AccountServicePrivacyFg extends BaseFragment<FgAccountServicePrivacyBinding, LoginViewModel> {
    /**
     * True from the moment progress first reaches 100 until the fade ends; while it is set,
     * further reports of 100 take the ordinary animate path instead of starting a second fade.
     */
    private boolean progressAnimating = false;
    /**
     * Bar value read at the start of each progress callback and used as the start point of the
     * next 300 ms animation.
     */
    private int lastProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_account_service_privacy;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mViewDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        mViewDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Returning true from the request-based override tells the WebView not to load the
        // requested URL itself, so tapping a link inside the page does not navigate.
        mViewDataBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }

            // Each new page load makes the bar visible and fully opaque again, undoing the hidden,
            // faded state left by the previous completion fade.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mViewDataBinding.progressBar.setVisibility(View.VISIBLE);
                mViewDataBinding.progressBar.setAlpha(1.0f);
            }
        });
        mViewDataBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                lastProgress = mViewDataBinding.progressBar.getProgress();
                // Example: with the bar at 40 and a report of 70, the else branch animates from 40
                // to 70. A report of 100 with no fade running jumps the bar to 100 and starts the
                // fade.
                if (newProgress >= 100 && !progressAnimating) {
                    progressAnimating = true;
                    mViewDataBinding.progressBar.setProgress(newProgress);
                    animateProgressComplete(mViewDataBinding.progressBar.getProgress());
                } else {
                    animateProgressTo(newProgress);
                }
            }
        });
        mViewDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        mViewDataBinding.webView.loadUrl("http://terms.example/agreement/service.html");
    }

    private void animateProgressTo(int newProgress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(mViewDataBinding.progressBar, "progress", lastProgress, newProgress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Fades the bar from opaque to transparent over 1500 ms while the update listener moves its
     * value from initialProgress up to 100 by the animated fraction; the end listener then empties
     * and hides the bar and clears the flag.
     */
    private void animateProgressComplete(final int initialProgress) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mViewDataBinding.progressBar, "alpha", 1.0f, 0.0f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // Linear fill toward 100: with initialProgress 60 and fraction 0.5 this gives 60 +
                // 40 * 0.5 = 80. When called from onProgressChanged the start is already 100, so
                // the value stays at 100 throughout the fade.
                int progress = (int) (initialProgress + (100 - initialProgress) * fraction);
                mViewDataBinding.progressBar.setProgress(progress);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //重置变量
                mViewDataBinding.progressBar.setProgress(0);
                mViewDataBinding.progressBar.setVisibility(View.INVISIBLE);
                progressAnimating = false;
            }
        });
        animator.start();
    }

    @Override
    protected void initData() {
        super.initData();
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
    protected boolean immersionBar() {
        return true;
    }

    /**
     * The cast requires the host activity to be an AppCompatActivity and throws ClassCastException
     * otherwise.
     */
    @Override
    protected void initWindow() {
        mViewDataBinding.toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(view -> navigateBack(view));
    }

    private void navigateBack(View view) {
        Navigation.findNavController(getView()).popBackStack();
    }
}
