/*
 * Lets the user edit one name and hand it back to the caller, renaming on the server first when a
 * home scene or device came in. Extras read in initWindow and initViews set the title, the
 * starting text and which rename call runs. The text watcher flips saveEnabled and rebuilds the
 * menu, whose Save item drives onOptionsItemSelected. Replies arrive through the HomeViewModel
 * LiveData fields observed in initData, and each handled value is posted back to null so it is not
 * delivered again. returnName ends every successful path with RESULT_OK and finish.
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

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_db.entity.CustomScene;
import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;
import com.belravex.hitachit.tomoya.library_db.entity.UserScene;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.LimitTextWatcher;
import com.belravex.hitachit.tomoya.module_home.R;
import com.belravex.hitachit.tomoya.module_home.databinding.AcModifyNameBinding;
import com.belravex.hitachit.tomoya.module_home.viewmodel.HomeViewModel;

/**
 * Screen for renaming a scene or a device. A scene shown on home ("userscene") or a device
 * ("userdevice") is renamed on the server first; a custom scene still being created
 * ("customscene") only takes the name back. The new name returns as "scenename" (2007) or
 * "devicename" (2006).
 */
public class ModifySceneNameAc extends BaseActivity<AcModifyNameBinding, HomeViewModel> {

    /**
     * Set once the options menu is inflated; onPrepareOptionsMenu checks it for null before that.
     */
    private MenuItem saveMenuItem;
    /**
     * Non-null only from a server save until dismissLoadingDialog clears it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Mirrors the watcher's last report; false at start, so Save stays disabled until the watcher
     * says otherwise.
     */
    private boolean saveEnabled = false;
    /**
     * Read from the intent in initWindow; when both this and userDevice are set, the device wins
     * in every branch below.
     */
    private UserScene userScene;
    private UserDevice userDevice;

    /**
     * Neither launcher sets "customscene", so that mode needs an intent built elsewhere with only
     * that extra.
     */
    public static void launch(Activity activity, UserScene userScene, String fromActivity) {
        Intent intent = new Intent(activity, ModifySceneNameAc.class);
        intent.putExtra("fromactivity", fromActivity);
        intent.putExtra("userscene", userScene);
        activity.startActivityForResult(intent, 2007);
    }

    public static void launch(Activity activity, UserDevice userDevice) {
        Intent intent = new Intent(activity, ModifySceneNameAc.class);
        intent.putExtra("userdevice", userDevice);
        activity.startActivityForResult(intent, 2006);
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
    protected void initWindow() {
        super.initWindow();
        // Both may be null, which selects the custom-scene mode; each cast needs the extra to have
        // the right type or be absent.
        userScene = (UserScene) getIntent().getSerializableExtra("userscene");
        userDevice = (UserDevice) getIntent().getSerializableExtra("userdevice");
        mViewDataBinding.cancelText.setText(userDevice != null ? R.string.device_name_title : R.string.scene_name_title);
        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        // The back arrow finishes without calling setResult, so the caller gets RESULT_CANCELED.
        mViewDataBinding.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Depends on userDevice and userScene already being read in initWindow. The order is
        // device, then home scene, then custom scene, then empty text; a device named "Fan" shows
        // "Fan" even if a customscene extra is present.
        CustomScene customScene = (CustomScene) getIntent().getSerializableExtra("customscene");
        String name = userDevice != null ? userDevice.getName()
                : userScene != null ? userScene.getSceneName()
                : customScene != null ? customScene.getSceneName() : "";
        // A getter that returns null becomes empty text here.
        mViewDataBinding.nameInput.setText(TextUtils.isEmpty(name) ? "" : name);
        // Puts the cursor after the last character, e.g. index 3 for "Fan", or 0 for empty text.
        mViewDataBinding.nameInput.setSelection(TextUtils.isEmpty(name) ? 0 : name.length());
        // Each report from the watcher stores the flag, and invalidateOptionsMenu makes
        // onPrepareOptionsMenu repaint Save.
        mViewDataBinding.nameInput.addTextChangedListener(new LimitTextWatcher(mReference.get(),
                1, 20, name, mViewDataBinding.nameInput, isenabled -> {
            saveEnabled = isenabled;
            invalidateOptionsMenu();
        }));
    }

    @Override
    protected void initData() {
        super.initData();
        // Both observers use this activity as lifecycle owner, so values are delivered only while
        // it is started.
        mViewModel.dataResult.observe(this, this::handleRenameResponse);
        mViewModel.errorMessage.observe(this, message -> {
            // Skips the null posted below, so clearing the message shows no empty toast.
            if (!TextUtils.isEmpty(message)) {
                dismissLoadingDialog();
                SimpleToast.show(mReference.get(), message);
                // Clears the message so a later observer of the same ViewModel does not get it
                // replayed.
                mViewModel.errorMessage.postValue(null);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.b) {
            String name = mViewDataBinding.nameInput.getText().toString();
            // Custom-scene mode sends no request and shows no dialog; the typed name goes straight
            // back.
            if (userScene == null && userDevice == null) {
                returnName(name);
                return true;
            }
            // A dialog already showing is reused, so repeated taps do not stack dialogs.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mReference.get(), R.string.T, true, false);
                loadingDialog.show();
            }
            // The device call takes the whole entity; the scene call needs only its box id and
            // scene id.
            if (userDevice != null) {
                mViewModel.changeDeviceName(userDevice, name);
            } else {
                mViewModel.changUserSceneName(userScene.getBoxId(), userScene.getSceneId(), name);
            }
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (saveMenuItem != null) {
            // White and enabled while the name is valid and changed, R.color.b and disabled
            // otherwise.
            SpannableString spanString = new SpannableString(saveMenuItem.getTitle());
            spanString.setSpan(new ForegroundColorSpan(saveEnabled ? Color.WHITE : getResources().getColor(R.color.b)),
                    0, spanString.length(), 0);
            saveMenuItem.setTitle(spanString);
            // A disabled item cannot be selected, so onOptionsItemSelected never sees Save while
            // the flag is false.
            saveMenuItem.setEnabled(saveEnabled);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        mViewModel.dataResult.removeObservers(this);
        mViewModel.errorMessage.removeObservers(this);
    }

    private void handleRenameResponse(BaseResponse baseResponse) {
        // Null is the reset value posted at the end of this method, so that reset is ignored here.
        if (baseResponse != null) {
            dismissLoadingDialog();
            // Code 1000 keeps the screen open; code 1001 returns the new name.
            if (baseResponse.getCode() == 1000) {
                SimpleToast.show(mReference.get(), R.string.H);
            } else if (baseResponse.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.I);
                // Reads the field at reply time, which is the name sent unless the user edited it
                // meanwhile.
                returnName(mViewDataBinding.nameInput.getText().toString());
            }
            // Any other code still closes the dialog but shows nothing and leaves the screen open;
            // the value is then cleared.
            mViewModel.dataResult.postValue(null);
        }
    }

    private void returnName(String name) {
        Intent data = new Intent();
        // Both scene modes use "scenename"; only a device uses "devicename".
        data.putExtra(userDevice != null ? "devicename" : "scenename", name);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void dismissLoadingDialog() {
        // Skips dismissing once the activity is finishing. The field is nulled only after a real
        // dismiss, so the next save builds a fresh dialog.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
