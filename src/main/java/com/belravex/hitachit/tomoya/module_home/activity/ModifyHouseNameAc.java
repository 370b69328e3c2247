/*
 * Edits the current house's name and returns it to the caller. The field is prefilled from the
 * "housename" extra. A LimitTextWatcher reports whether saving is allowed, and that flag is
 * applied to the save menu item when the menu is prepared again. Saving reads the house from
 * MMkvHelper, shows a loading dialog and calls changeHouseName. Replies arrive through the view
 * model's dataResult and errorMessage LiveData, observed in initData. Each handler dismisses the
 * dialog and resets its LiveData to null after use.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.bean.MyHouse;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.LimitTextWatcher;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.AcModifyNameBinding;
import com.belravex.hitachit.tomoya.module_home.viewmodel.HomeViewModel;

public class ModifyHouseNameAc  extends BaseActivity<AcModifyNameBinding, HomeViewModel> {

    /**
     * Stays null until onCreateOptionsMenu runs, which is why onPrepareOptionsMenu checks it
     * first.
     */
    private MenuItem saveMenuItem;
    private LoadingDialog loadingDialog;
    /**
     * Starts false, so the save item stays disabled until the watcher reports a valid change.
     */
    private boolean saveEnabled = false;

    public ModifyHouseNameAc() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.h;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true).statusBarDarkFont(false).navigationBarColor(R.color.e).init();
    }



    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        String name = getIntent().getStringExtra("housename");
        mViewDataBinding.nameInput.setText(TextUtils.isEmpty(name) ? "" : name);
        // Puts the cursor at the end of the prefilled text; for example, "Home" gives position 4,
        // and an empty name gives 0.
        mViewDataBinding.nameInput.setSelection(TextUtils.isEmpty(name) ? 0 : name.length());
        // The watcher receives the limits 4 and 20 plus the original name. Its callback stores the
        // result and calls invalidateOptionsMenu, which makes onPrepareOptionsMenu run again.
        mViewDataBinding.nameInput.addTextChangedListener(new LimitTextWatcher(mReference.get(),
                4, 20, name, mViewDataBinding.nameInput, new LimitTextWatcher.CallBack() {
            @Override
            public void menuEnabled(boolean isenabled) {
                saveEnabled = isenabled;
                invalidateOptionsMenu();
            }
        }));
        // The cursor stays hidden until the user taps the field.
        mViewDataBinding.nameInput.setCursorVisible(false);
        mViewDataBinding.nameInput.setOnClickListener(v -> {
            mViewDataBinding.nameInput.setCursorVisible(true);
        });
    }


    @Override
    protected void initData() {
        super.initData();
        mViewModel.dataResult.observe(this, baseResponse -> {
            handleRenameResponse(baseResponse);
        });
        mViewModel.errorMessage.observe(this, message -> {
            showRenameError(message);
        });
    }


    @Override
    protected void initWindow() {
        super.initWindow();
        mViewDataBinding.cancelText.setText(R.string.A);

        mViewDataBinding.toolbar.setTitle("");
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place the save item
        // on it.
        setSupportActionBar(mViewDataBinding.toolbar);

        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);
        saveMenuItem = menu.findItem(R.id.b);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != loadingDialog) {
            if (!mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        mViewModel.dataResult.removeObservers(this);
        mViewModel.errorMessage.removeObservers(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.b) {
            // With no stored house, the tap does nothing and no dialog appears.
            MyHouse myHouse = MMkvHelper.getInstance().getMyHouse();
            if (myHouse != null) {
                if (loadingDialog != null) {
                    loadingDialog = null;
                }
                if (null == loadingDialog) {
                    // The dialog is shown before the request and stays up until the response or
                    // error handler dismisses it.
                    loadingDialog = new LoadingDialog(mReference.get(), R.string.T, true, false);
                    loadingDialog.show();
                }
                mViewModel.changeHouseName(myHouse.getId(), mViewDataBinding.nameInput.getText().toString());
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (saveMenuItem != null) {
            // Each call rewraps the current title in a span: white with the item enabled, or color
            // b with it disabled.
            SpannableString spanString = new SpannableString(saveMenuItem.getTitle());
            if (saveEnabled) {
                spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanString.length(), 0);
                saveMenuItem.setTitle(spanString);
                saveMenuItem.setEnabled(true);
            } else {
                spanString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0,
                        spanString.length(), 0);
                saveMenuItem.setTitle(spanString);
                saveMenuItem.setEnabled(false);
            }
        }
        return true;
    }

    private void handleRenameResponse(BaseResponse baseResponse) {
        if (null != baseResponse) {
            if (null != loadingDialog) {
                if (!mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
            // Code 1000 shows a message and stays on the screen. Code 1001 returns the typed name
            // under "housename" with RESULT_OK and finishes. Any other code only dismisses the
            // dialog.
            if (baseResponse.getCode() == 1000) {
                SimpleToast.show(mReference.get(), R.string.H);
            }
            else if (baseResponse.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.I);
                Intent data = new Intent();
                data.putExtra("housename", mViewDataBinding.nameInput.getText().toString());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
            // Resetting to null stops a redelivered value from being handled twice. The null check
            // at the top ignores the notification caused by this reset.
            mViewModel.dataResult.postValue(null);
        }
    }

    // 处理错误消息
    private void showRenameError(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (null != loadingDialog) {
                if (!mReference.get().isFinishing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
            if (!TextUtils.isEmpty(message)) {
                SimpleToast.show(mReference.get(), message);
            }
            // As with dataResult, clearing the message stops it from being shown again, and the
            // empty check ignores the resulting null notification.
            mViewModel.errorMessage.postValue(null);
        }
    }


}
