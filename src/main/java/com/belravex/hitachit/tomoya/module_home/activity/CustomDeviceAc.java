/*
 * Shows one user device passed in the intent and lets the user switch it on or off, rename it and
 * pick its icon. The UserDevice read in initWindow fills the views in initViews. Switch changes,
 * icon results and rename results all update that same object, and database writes run on worker
 * threads that post a HomeEvent when done. A matching RefreshEvent renames the device, shows a
 * message and closes the screen. The mIsResumed flag blocks repeated launches of the rename and
 * icon screens until onResume clears it.
 */
package com.belravex.hitachit.tomoya.module_home.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.CompoundButton;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.benum.DevType;
import com.belravex.hitachit.tomoya.library_base.event.HomeEvent;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_db.dao.DeviceDao;
import com.belravex.hitachit.tomoya.library_db.dao.UserDeviceDao;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.manager.DbHelper;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.AcCustomDeviceBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomDeviceAc extends BaseActivity<AcCustomDeviceBinding, BaseViewModel> implements IEventBus {

    /**
     * The single record shared by the views, the switch worker thread, activity results and the
     * event handler; it stays null when the intent has no "userdevice" extra.
     */
    private UserDevice userDevice;
    /**
     * Both DAOs are fetched anew on each switch toggle inside the worker thread, not when the
     * activity is created.
     */
    private DeviceDao deviceDao;
    private UserDeviceDao userDeviceDao;

    public CustomDeviceAc() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b;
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
    protected void initWindow() {
        super.initWindow();
        // This extra is the only source of userDevice; when it is missing, initViews skips filling
        // the device fields.
        userDevice = (UserDevice) getIntent().getSerializableExtra("userdevice");
        if (userDevice != null) {
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            mViewDataBinding.nameText.setText("" + userDevice.getName());
        }
        mViewDataBinding.toolbar.setTitle("");
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        if (userDevice != null) {
            mViewDataBinding.typeText.setText("" + userDevice.getName());
            mViewDataBinding.saveText.setText("" + DevType.getName(userDevice.getType()));
            // Type 1 shows the device id in modelText, while every other type shows the MAC
            // address.
            if (userDevice.getType() == 1) {
                mViewDataBinding.modelText.setText(userDevice.getDevId());
            } else {
                mViewDataBinding.modelText.setText(userDevice.getMacAddr());
            }
            mViewDataBinding.valueText.setText(userDevice.getDevId());
            mViewDataBinding.statusText.setText("" + userDevice.getBoxName());

            // The listener is removed before setChecked so the initial state does not fire the
            // handler and write to the database.
            mViewDataBinding.switchView.setOnCheckedChangeListener(null);
            // A visible value of 0 leaves the switch off, and any other value turns it on; for
            // example, 2 shows as on.
            mViewDataBinding.switchView.setChecked(userDevice.getVisible() == 0 ? false : true);
            mViewDataBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Database writes run on a new thread, not on the UI thread. The flag set
                    // during a rapid toggle is not ordered, so two quick taps can start two
                    // threads that race. The switch's state is kept in userDevice, so a later
                    // write of the whole record keeps it.
                    userDevice.setEnable(isChecked ? 1 : 0);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            deviceDao = DbHelper.getInstance().getAppDataBase().deviceDao();
                            userDeviceDao = DbHelper.getInstance().getAppDataBase().userDeviceDao();
                            // When checked, the whole record with enable 1 is upserted; when
                            // unchecked, the row matched by user id, box id and device id is
                            // updated with 0.
                            if (isChecked) {
                                userDeviceDao.insertOrUpdate(userDevice);
                            } else {
                                userDeviceDao.updateUserDeviceByEnable(userDevice.getUserId(),
                                        userDevice.getBoxId(), userDevice.getDevId(), 0);
                            }
                            // In both cases the device row for this id is updated with -1L before
                            // HomeEvent is posted from the worker thread.
                            deviceDao.updateDeviceByUser(userDevice.getId(), -1L);
                            EventBus.getDefault().post(new HomeEvent());
                        }
                    }).start();
                }
            });
        }
        // The first tap sets mIsResumed and launches the screen, and further taps are ignored
        // until onResume resets the flag on return.
        mViewDataBinding.topLayout.setOnClickListener(v -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            ModifySceneNameAc.launch(CustomDeviceAc.this, userDevice);
        });
        mViewDataBinding.contentLayout.setOnClickListener(v -> {
            if (mIsResumed) {
                return;
            }
            mIsResumed = true;
            SelectIconAc.launch(CustomDeviceAc.this, userDevice);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2000 carries the chosen icon's index, which is stored with the device. Code 2006
        // carries the new name, which is also copied into userDevice so later writes use it.
        if (requestCode == 2000 && resultCode == RESULT_OK && data != null) {
            int index = data.getExtras().getInt("icon");
            userDevice.setIcon(index);
            // The returned index selects a drawable from array c, falling back to mipmap Q when
            // that slot has no resource; recycle releases the TypedArray afterwards.
            TypedArray typedArray = getResources().obtainTypedArray(R.array.c);
            mViewDataBinding.imageView.setImageResource(typedArray.getResourceId(index, R.mipmap.Q));
            typedArray.recycle();
            // The upsert runs off the UI thread, and HomeEvent is posted only after the write
            // finishes.
            new Thread(() -> {
                DbHelper.getInstance().getAppDataBase().userDeviceDao().insertOrUpdate(userDevice);
                EventBus.getDefault().post(new HomeEvent());
            }).start();
        } else if (requestCode == 2006 && resultCode == RESULT_OK) {
            // The new name is kept in memory and in the views only; this branch writes nothing to
            // the database.
            String name = data.getExtras().getString("devicename");
            mViewDataBinding.typeText.setText(name);
            mViewDataBinding.nameText.setText(name);
            userDevice.setName(name);
        }
    }


    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        // A resId of 0 means there is no message to show, so the event is ignored.
        if (event.getResId() != 0) {
            DeviceEntity entity = event.getDeviceEntity();
            if (entity != null && entity.getBoxId().equals(userDevice.getBoxId())
                    && entity.getDevId().equals(userDevice.getDevId())
            ) {
                // EventBus calls a plain @Subscribe method on the posting thread, so the view
                // changes, toast and finish are posted to mEventHandler.
                mEventHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        userDevice.setName(entity.getName());
                        mViewDataBinding.typeText.setText(userDevice.getName());
                        mViewDataBinding.nameText.setText(userDevice.getName());
                        SimpleToast.show(mReference.get(), event.getResId());
                        finish();
                    }
                });
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the rename or icon screen lands here, which re-enables the two click
        // listeners.
        mIsResumed = false;
    }

}
