/*
 * Edits the name and icon of one entry in a device list passed in by the caller, then sends the
 * change to the device's box over MQTT. Taps open ModifyDeviceNameAc or SelectIconAc with request
 * code 2010. onActivityResult copies back the returned name and icon and sets isModified, and
 * onPrepareOptionsMenu turns that into an enabled or disabled Save item. Save publishes an update
 * command under a loading dialog. A matching RefreshEvent then replaces the list entry and closes
 * the screen, while an ErrorEvent closes the dialog and shows its message.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.event.ErrorEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcButtonConfigBinding;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ButtonConfigAc extends BaseActivity<AcButtonConfigBinding, BaseViewModel> implements IEventBus {

    private DeviceEntity deviceEntity;
    /**
     * The caller's device list, handed to each child screen and replaced by the list they return.
     */
    private List<DeviceEntity> selectSwitchs;
    /**
     * Index into selectSwitchs of the device being edited; initWindow reads that element, so it
     * must lie within the list.
     */
    private int currentSelect;
    private LoadingDialog loadingDialog;
    /**
     * Name and icon captured when the screen opens. isModified compares against these, not against
     * the last returned values.
     */
    private String previousName;
    private int previousIcon;
    private boolean isModified = false;
    private MenuItem saveMenuItem;

    @Override
    protected int getLayoutId() {
        return R.layout.e;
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
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .statusBarColor(R.color.g)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.e)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        mViewDataBinding.textFour.setText(deviceEntity.getName());
        // Both rows send the same bundle with request code 2010, so one branch of onActivityResult
        // handles the rename and the icon result. mIsResumed blocks a second launch until onResume
        // clears it.
        mViewDataBinding.layoutFour.setOnClickListener(v -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            Intent intent = new Intent(mReference.get(), ModifyDeviceNameAc.class);
            Bundle bundle = new Bundle();
            bundle.putInt("select", currentSelect);
            bundle.putSerializable("selectswitchs", (Serializable) selectSwitchs);
            bundle.putString("fromactivity", "device_detail");
            bundle.putSerializable("deviceentity", deviceEntity);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2010);
        });
        mViewDataBinding.layoutFive.setOnClickListener(v -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            Intent intent = new Intent(mReference.get(), SelectIconAc.class);
            Bundle bundle = new Bundle();
            bundle.putInt("select", currentSelect);
            bundle.putSerializable("selectswitchs", (Serializable) selectSwitchs);
            bundle.putString("fromactivity", "device_detail");
            bundle.putSerializable("deviceentity", deviceEntity);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2010);
        });
        // R.array.b maps an icon number to a drawable; for example, icon 3 picks the array's
        // fourth entry. An entry that is not a resource falls back to R.mipmap.O, and recycle
        // releases the TypedArray once it has been read.
        TypedArray ar = getResources().obtainTypedArray(R.array.b);
        Integer res = ar.getResourceId(deviceEntity.getIcon(), R.mipmap.O);
        mViewDataBinding.icon.setImageResource(res);
        ar.recycle();
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        Bundle bundle = getIntent().getExtras();
        currentSelect = bundle.getInt("select");
        selectSwitchs = (List<DeviceEntity>) bundle.getSerializable("selectswitchs");
        // deviceEntity is the list element itself, so later setName and setIcon calls change the
        // object held in selectSwitchs until that list is replaced.
        deviceEntity = selectSwitchs.get(currentSelect);
        previousName = deviceEntity.getName();
        previousIcon = deviceEntity.getIcon();
        mViewDataBinding.textOne.setText(deviceEntity.getName());
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2010 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            int backSelect = bundle.getInt("backselect");
            // selectSwitchs is swapped for the returned list, while the edits are copied onto
            // this.deviceEntity, which Save and the RefreshEvent match keep using.
            selectSwitchs = (List<DeviceEntity>) data.getExtras().getSerializable("backselectswitchs");
            DeviceEntity deviceEntity = selectSwitchs.get(backSelect);
            mViewDataBinding.textOne.setText(deviceEntity.getName());
            mViewDataBinding.textFour.setText(deviceEntity.getName());
            this.deviceEntity.setName(deviceEntity.getName());
            this.deviceEntity.setIcon(deviceEntity.getIcon());
            TypedArray ar = getResources().obtainTypedArray(R.array.b);
            Integer res = ar.getResourceId(this.deviceEntity.getIcon(), R.mipmap.O);
            mViewDataBinding.icon.setImageResource(res);
            ar.recycle();
            // Example: the screen opened as "Lamp" with icon 2. A result of "Lamp" with icon 5
            // gives true, and a later result of "Lamp" with icon 2 gives false again.
            // invalidateOptionsMenu then makes onPrepareOptionsMenu restyle Save.
            isModified = !previousName.equals(this.deviceEntity.getName()) || previousIcon != this.deviceEntity.getIcon();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the current index and list to the caller under "backselect" and
        // "backselectentitys".
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        intent.putExtra("backselect", currentSelect);
        intent.putExtra("backselectentitys", (Serializable) selectSwitchs);
        super.onBackPressed();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        saveMenuItem = menu.findItem(R.id.b);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Subscribe
    public void onEventError(ErrorEvent errorEvent) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (errorEvent.getResId() != 0) {
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimpleToast.show(mReference.get(), errorEvent.getResId());
                }
            });
        }
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent refreshEvent) {
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Any RefreshEvent closes the dialog, but only one carrying an entity with this device's
        // box id and dev id changes anything.
        if (selectSwitchs == null || selectSwitchs.size() <= 0) {
            return;
        }
        DeviceEntity updateDeviceEntity = refreshEvent.getDeviceEntity();
        if (updateDeviceEntity != null) {
            if (!updateDeviceEntity.getBoxId().equals(deviceEntity.getBoxId()))  {
                return;
            }
            if (!updateDeviceEntity.getDevId().equals(deviceEntity.getDevId())) {
                return;
            }
            // Removing and re-adding at currentSelect keeps the list's size and order while
            // swapping in the updated entity.
            selectSwitchs.remove(currentSelect);
            selectSwitchs.add(currentSelect, updateDeviceEntity);
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    SimpleToast.show(mReference.get(), R.string.O);
                }
            });
            // The updated list goes back to the caller and the screen closes, so a confirmed save
            // ends editing.
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            intent.putExtra("backselect", currentSelect);
            intent.putExtra("backselectentitys", (Serializable) selectSwitchs);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        super.onOptionsItemSelected(mi);
        if (mi.getItemId() == R.id.b) {
            // The stored entity is read again to check its network status. netStatus 0 shows a
            // toast naming the box in quotes and sends nothing.
            DeviceEntity devEntity = DbHelper.getInstance().getAppDataBase().deviceDao().selectDeviceByDevId(deviceEntity.getBoxId(), deviceEntity.getDevId());
            if (devEntity.getNetStatus() == 0) {
                String tipString = String.format(mReference.get().getString(R.string.j), "\"" + devEntity.getBoxName() + "\"");
                SimpleToast.show(mReference.get(), tipString);
                return true;
            }
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.d0,true, false);
                loadingDialog.show();
            }
            // Example: box id B1 gives the topic hc/B1/config. The payload carries the box id and
            // auth code, plus an updateinfo command for this dev id with the name from textFour,
            // the current icon and visible -1.
            String topic = "hc/" + deviceEntity.getBoxId() + "/config";
            // The user-entered name is quoted and escaped so it cannot break the JSON payload
            String content = "{\"boxId\":\"" + deviceEntity.getBoxId() + "\",\"authCode\":\"" + deviceEntity.getAuthCode() + "\"," +
                    "\"commands\":{\"command\":\"com.wit.device.updateinfo\",\"devId\":\"" + deviceEntity.getDevId() + "\"," +
                    "\"name\":" + JSONObject.quote(mViewDataBinding.textFour.getText().toString()) + ",\"icon\":" + deviceEntity.getIcon() + "," +
                    "\"visible\":-1}}";
            // No reply is handled here; the dialog stays open until a RefreshEvent or ErrorEvent
            // closes it.
            MqttManager.getInstance().publish(topic, content);
            return true;
        }
        // Every other item is also reported as handled, after the base class has seen it.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after each invalidateOptionsMenu. The title is rebuilt as a span each time, and the
        // item is enabled only while isModified holds.
        if (saveMenuItem != null) {
            SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());
            if (isModified) {
                // Opaque white is used for the enabled title.
                // R.color.b is used for the disabled title.
                spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
                saveMenuItem.setTitle(spannableString);
                saveMenuItem.setEnabled(true);
            }
            else {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.b)), 0, spannableString.length(), 0);
                saveMenuItem.setTitle(spannableString);
                saveMenuItem.setEnabled(false);
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the tap guard here lets the name and icon rows open again after returning from
        // a child screen.
        mIsResumed = false;
    }
}
