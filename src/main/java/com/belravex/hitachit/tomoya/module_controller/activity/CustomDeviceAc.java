/*
 * Shows the details of a UserDevice passed in the intent and lets the user show or hide it with a
 * switch. The switch listener writes straight to the user-device table on the main thread, updates
 * the device table and posts a HomeEvent. initWindow must run before initViews, because it sets
 * userDevice, and initViews skips all its view setup when userDevice is null. onActivityResult
 * applies a returned icon or name, and the options menu item opens a loading dialog, with its look
 * and enabled state following menuActive.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.HomeEvent;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.SceneDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcCtrlCustomDeviceBinding;

import org.greenrobot.eventbus.EventBus;

public class CustomDeviceAc extends BaseActivity<AcCtrlCustomDeviceBinding, BaseViewModel> {

    /**
     * Read from the intent in initWindow; it supplies every field shown and the keys for the
     * insert and delete.
     */
    private UserDevice userDevice;

    private SceneDao sceneDao;
    private UserDeviceDao userDeviceDao;
    /**
     * Kept from onCreateOptionsMenu so onPrepareOptionsMenu can restyle it.
     */
    private MenuItem menuItem;
    private LoadingDialog loadingDialog;
    private DeviceDao deviceDao;
    private boolean menuActive = false;

    /**
     * Stores the device in a Bundle under userdevice, the key initWindow reads back; initWindow
     * dereferences it, so it must not be null.
     */
    public static void launch(Context context,UserDevice userDevice){
        Intent intent = new Intent(context, CustomDeviceAc.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("userdevice",userDevice);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e).init();
    }

    @Override
    public void initViews() {
        super.initViews();

        // The DAOs are fetched before the switch listener is attached, because that listener uses
        // userDeviceDao and deviceDao.
        sceneDao = DbHelper.getInstance().getAppDataBase().sceneDao();
        deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
        userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
        if (null != userDevice) {
            mViewDataBinding.textFour.setText(userDevice.getName());
            // Concatenating with the empty string turns the value into a String before setText.
            mViewDataBinding.textSeven.setText("" + userDevice.getType());
            mViewDataBinding.textTwo.setText(userDevice.getMacAddr());
            mViewDataBinding.textSix.setText(userDevice.getDevId());
            // A null box name would show as the text null because of the concatenation.
            mViewDataBinding.textFive.setText("" + userDevice.getBoxName());
            // Clearing the listener first keeps setChecked from running the insert or delete
            // below.
            mViewDataBinding.switchButton.setOnCheckedChangeListener(null);
            // A visible value of 0 shows the switch off; any other value shows it on.
            mViewDataBinding.switchButton.setChecked(userDevice.getVisible() == 0 ? false : true);
            mViewDataBinding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Passes the record exactly as received from the intent to insertOrUpdate.
                        userDeviceDao.insertOrUpdate(userDevice);
                    } else {
                        // Deletes by the current user's id together with the device's box id and
                        // device id.
                        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
                        userDeviceDao.deleteByDevId(userInfo.getUserId(), userDevice.getBoxId(), userDevice.getDevId());
                    }
                    // 调用设备表的更新用户显示ID
                    deviceDao.updateDeviceByUser(userDevice.getId(), -1);
                    // Posted on every toggle, in either direction, after both DAO calls have
                    // returned.
                    EventBus.getDefault().post(new HomeEvent());
                }
            });
        }
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Reads the record that launch stored; the header name is filled from it before initViews
        // fills the detail fields.
        userDevice = (UserDevice) getIntent().getExtras().getSerializable("userdevice");
        mViewDataBinding.textOne.setText(userDevice.getName());

        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            if (null != data) {
                // The icon extra is used directly as a drawable resource id.
                int icon = data.getExtras().getInt("icon");
                mViewDataBinding.icon.setImageResource(icon);
            }
        } else if (requestCode == 2006 && resultCode == RESULT_OK) {
            // The new name goes to both the detail field and the header, which initWindow had
            // filled with the old name.
            String deviceName = data.getExtras().getString("devicename");
            mViewDataBinding.textFour.setText(deviceName);
            mViewDataBinding.textOne.setText(deviceName);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        menuItem = menu.findItem(R.id.b);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item after calling super.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.b) {
            // A dialog that already exists is replaced with a new one while the activity is not
            // finishing; if the activity is finishing, the old dialog stays and no new one is
            // created.
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0, true, false);
                loadingDialog.show();
            }
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // menuItem is null until onCreateOptionsMenu has run. When menuActive is true the title is
        // drawn white and enabled; otherwise it is grey and disabled.
        if (null != menuItem) {
            // Rebuilt from the current title each time the menu is prepared, so the colour span
            // always covers the whole title, from 0 to its length.
            SpannableString title = new SpannableString(menuItem.getTitle());
            if (menuActive) {
                title.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), 0);
                menuItem.setTitle(title);
                menuItem.setEnabled(true);
            } else {
                title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, title.length(), 0);
                menuItem.setTitle(title);
                menuItem.setEnabled(false);
            }
        }

        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
