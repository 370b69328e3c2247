/*
 * Shows the details of a box passed in the launching intent and submits it through a toolbar menu
 * action. initViews reads a serialized BoxInfoResp under the key "boxinforesp" and fills the text
 * views. Choosing the menu item shows a LoadingDialog and calls
 * ControllerViewModel.addUserBoxInfo. The reply arrives through the boxResult LiveData observed in
 * initData, where handleAddResult dismisses the dialog and then either shows a toast or opens the
 * main activity.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfo;
import com.belravex.hitachit.tomoya.library_db.bean.BoxInfoResp;
import com.belravex.hitachit.tomoya.library_db.bean.HttpDevice;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcAddWireControllerBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;

public class AddWireCtlAc extends BaseActivity<AcAddWireControllerBinding,ControllerViewModel> {

    /**
     * Set in onCreateOptionsMenu and null until then, which is why onPrepareOptionsMenu checks it.
     */
    private MenuItem addMenuItem;
    /**
     * Non-null only while a request is pending; both handleAddResult and the menu handler dismiss
     * and clear it, so at most one dialog is shown.
     */
    private LoadingDialog loadingDialog;
    /**
     * Filled in initViews and dereferenced by onOptionsItemSelected and handleAddResult, which
     * rely on initViews having run first.
     */
    private BoxInfoResp boxInfoResp;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(false)   //状态栏字体为亮色
                .navigationBarColor(R.color.e)
                .init();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.c;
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
    public void initViews() {
        super.initViews();
        // getExtras() and the cast assume the launcher always passes a BoxInfoResp under
        // "boxinforesp"; without extras this line throws NullPointerException.
        boxInfoResp = (BoxInfoResp) getIntent().getExtras().getSerializable("boxinforesp");
        BoxInfo boxInfo = boxInfoResp.getBoxinfo();
        if (TextUtils.isEmpty(boxInfo.getName())) {
            mViewDataBinding.hintText.setText(R.string.R);
        } else {
            mViewDataBinding.hintText.setText(boxInfo.getName());
        }

        // Counts only devices whose getGwDevId is empty; for example, three devices of which one
        // has a non-empty id give 2.
        int deviceCount = 0;
        for(HttpDevice device : boxInfoResp.getDevices()){
            if(TextUtils.isEmpty(device.getGwDevId())){
                deviceCount++;
            }
        }

        //设备个数
        mViewDataBinding.modelText.setText("" + deviceCount);
        mViewDataBinding.footerText.setText(boxInfo.getModel());
        mViewDataBinding.statusText.setText(boxInfo.getMacAddr());
        mViewDataBinding.detailText.setText(boxInfo.getBoxId());
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        mViewDataBinding.nameText.setText(R.string.d);
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("addwirectl","addwirectl");
                // The target activity is named by class name as a string in the app's own package,
                // so no compile-time reference to it is needed; "addwirectl" is used as both key
                // and value.
                intent.setClassName(getPackageName(),"com.belravex.hitachit.smarthome.activity.MainActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.boxResult.observe(this,baseResponse -> handleAddResult(baseResponse));
    }

    private void handleAddResult(BaseResponse baseResponse){
        // The dialog is dismissed only while the activity held by mReference is not finishing;
        // otherwise the field is left as it is.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if(baseResponse != null){
            // Code 1000 shows the server message as a toast and keeps the screen open. Code 1001
            // sets the box as the result under "responose", opens the main activity with the
            // "addwirectl" extra and finishes. Any other code only triggers the reset below.
            if(baseResponse.getCode() == 1000){
                SimpleToast.show(mReference.get(),""+baseResponse.getMsg());
            }else if(baseResponse.getCode() == 1001){
                Intent intent = new Intent();
                intent.putExtra("responose",boxInfoResp);
                setResult(RESULT_OK,intent);

                Bundle bundle = new Bundle();
                bundle.putString("addwirectl","addwirectl");
                intent.setClassName(getPackageName(),"com.belravex.hitachit.smarthome.activity.MainActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
           }
            // Resetting to null keeps LiveData from giving the same response to a later observer;
            // the null reaches this method again and is skipped by the null check.
            mViewModel.boxResult.postValue(null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        addMenuItem = menu.findItem(R.id.b);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is handled; it finishes the activity and returns
        // true, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("addwirectl","addwirectl");
            Intent intent = new Intent();
            intent.setClassName(getPackageName(),"com.belravex.hitachit.smarthome.activity.MainActivity");
            intent.putExtras(bundle);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //修改item颜色
        if (addMenuItem != null) {
            SpannableString spannableString = new SpannableString(addMenuItem.getTitle());
            // Flag 0 with a span from 0 to the title's length colours the whole title white.
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
            addMenuItem.setTitle(spannableString);
            addMenuItem.setEnabled(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass result is ignored and true is always returned, so every item counts as
        // handled here.
        super.onOptionsItemSelected(item);

        if(item.getItemId() == R.id.b){
            //调用添加接口
            BoxInfo boxInfo = boxInfoResp.getBoxinfo();
            // A leftover dialog is dismissed first, so a repeated tap replaces it rather than
            // stacking a second one.
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0, true, false);
                loadingDialog.show();
            }

            // Sends the whole response together with its box id and name; the result comes back
            // later through boxResult, not as a return value.
            mViewModel.addUserBoxInfo(boxInfoResp,boxInfo.boxId,boxInfo.name);
        }
        return true;
    }
}
