/*
 * Lets the user change their password from three fields (old, new and confirm). Tapping save runs
 * the checks in a fixed order, shows a loading dialog and calls the view model's modifyPsd. The
 * result comes back through LiveData observed in initData. On code 1001 the handler shows a toast,
 * then after 500 ms opens the login activity with the user name, logs out of MMkvHelper and resets
 * MqttManager's state. On code 1000 it shows the server message, or a fallback string when that
 * message is empty.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.DisplayUtil;
import com.belravex.hitachit.tomoya.library_base.base_utils.RegexUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.keyboard.KeyboardUtil;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyPsdBinding;
import com.belravex.hitachit.tomoya.module_mine.viewmodel.MineViewModel;

public class ModifyPsdAc extends BaseActivity<AcModifyPsdBinding, MineViewModel> {
	private MenuItem saveMenuItem;
	
	private LoadingDialog loadingDialog;
	
	/**
	 * A null value, posted after handling, passes through here and only dismisses the dialog.
	 */
	private void handleModifyResponse(BaseResponse baseResponse) {
		if (null != loadingDialog && !mReference.get().isFinishing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		if (null != baseResponse) {
			if (baseResponse.getCode() == 1001) {
				SimpleToast.show(mReference.get(), R.string.B);
				// Runs on mEventHandler after 500 ms, so the toast above is shown first.
				mEventHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// The user info is read before the logout() call below, so userName is
						// taken from the session that is still stored.
						UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
						Bundle bundle = new Bundle();
						bundle.putString("userName", userInfo.getUserName());
						Intent intent = new Intent();
						// The login activity is named by a string, so this module needs no
						// compile-time reference to that class.
						intent.setClassName(getPackageName(), "com.belravex.hitachit.tomoya.module_login.activity.LoginActivity");// 包名，登陆Activity名
						intent.putExtras(bundle);
						startActivity(intent);
						
						// After the login screen starts, local storage is logged out and the MQTT
						// manager is reset. That reset disables it, clears the reconnecting flag,
						// empties the queued commands and cached payloads, and drops the user
						// topic.
						MMkvHelper.getInstance().logout();
						MqttManager mqttManager = MqttManager.getInstance();
						mqttManager.enabled = false;
						mqttManager.reconnecting = false;
						mqttManager.pendingCommands.clear();
						mqttManager.lastPayloads.clear();
						mqttManager.userTopic = null;
					}
				}, 500);
			} else if (baseResponse.getCode() == 1000) {
				if (TextUtils.isEmpty(baseResponse.getMsg())) {
					SimpleToast.show(mReference.get(), R.string.C);
				} else {
					SimpleToast.show(mReference.get(), baseResponse.getMsg());
				}
			}
			// Any non-null response is cleared here, whatever its code, so it is not delivered
			// again.
			mViewModel.updateResultLiveData.postValue(null);
		}
	}
	
	private void handleErrorMessage(String errorMessage) {
		if (null != loadingDialog && !mReference.get().isFinishing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		if (!TextUtils.isEmpty(errorMessage)) {
			SimpleToast.show(mReference.get(), errorMessage);
			mViewModel.errorMessageLiveData.postValue(null);
		}
	}
	
	private void onBackClicked(View v) {
		finish();
	}
	
	/**
	 * Started with plain startActivity, so no result comes back to the caller.
	 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, ModifyPsdAc.class);
		context.startActivity(intent);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.h;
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
		mViewModel.updateResultLiveData.observe(this, basePsdResponse -> {
			handleModifyResponse(basePsdResponse);
		});
		
		mViewModel.errorMessageLiveData.observe(this, errorMessage -> {
			handleErrorMessage(errorMessage);
		});
	}
	
	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		mImmersionBar
			.statusBarColor(R.color.e)
			.fitsSystemWindows(true)
			.statusBarDarkFont(false)
			.navigationBarColor(R.color.c)
			.init();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		// The hint size is the dimension in pixels divided by the screen density and then
		// truncated, e.g. 28 px at density 2.0 gives 14.
		DisplayUtil.setEditTextHintWithSize(mViewDataBinding.confirmPasswordEdit, mViewDataBinding.confirmPasswordEdit.getHint().toString(), (int)(getResources().getDimension(R.dimen.b) / getResources().getDisplayMetrics().density));
		DisplayUtil.setEditTextHintWithSize(mViewDataBinding.newPasswordEdit, mViewDataBinding.newPasswordEdit.getHint().toString(), (int)(getResources().getDimension(R.dimen.b) / getResources().getDisplayMetrics().density));
		DisplayUtil.setEditTextHintWithSize(mViewDataBinding.oldPasswordEdit, mViewDataBinding.oldPasswordEdit.getHint().toString(), (int)(getResources().getDimension(R.dimen.b) / getResources().getDisplayMetrics().density));
	}
	
	@Override
	protected void initWindow() {
		super.initWindow();
		mViewDataBinding.toolbar.setTitle("");
		setSupportActionBar(mViewDataBinding.toolbar);
		mViewDataBinding.toolbar.setNavigationOnClickListener(this::onBackClicked);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.a, menu);
		saveMenuItem = menu.findItem(R.id.a);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		if (item.getItemId() == R.id.a) {
			UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
			String confirmPsd = mViewDataBinding.confirmPasswordEdit.getText().toString();
			String newPsd = mViewDataBinding.newPasswordEdit.getText().toString();
			String oldPsd = mViewDataBinding.oldPasswordEdit.getText().toString();
			// Called before any of the validation toasts below.
			KeyboardUtil.doHuaWeiToastCovered(mReference.get());
			// The checks run in order, and only the first one that fails shows its toast and stops
			// the save.
			if (TextUtils.isEmpty(confirmPsd)) {
				SimpleToast.show(mReference.get(), R.string.I);
			} else if (TextUtils.isEmpty(newPsd)) {
				SimpleToast.show(mReference.get(), R.string.H);
			} else if (TextUtils.isEmpty(oldPsd)) {
				SimpleToast.show(mReference.get(), R.string.G);
			} else if (!newPsd.equals(oldPsd)) {
				SimpleToast.show(mReference.get(), R.string.Z);
			} else if (!RegexUtils.checkPsdFormat(newPsd)) {
				SimpleToast.show(mReference.get(), R.string.m);
			} else {
				if ((!TextUtils.isEmpty(confirmPsd)) && (!TextUtils.isEmpty(newPsd)) && (!TextUtils.isEmpty(oldPsd))) {
					if (null != loadingDialog) {
						loadingDialog = null;
					}
					
					if (null == loadingDialog) {
						loadingDialog = new LoadingDialog(mReference.get(), R.string.a0, true, false);
					}
					loadingDialog.show();
					
					// Sends the token, the user id, the confirm field and the new field; the
					// outcome arrives through LiveData.
					mViewModel.modifyPsd(MMkvHelper.getInstance().getToken(), userInfo.getUserId(), confirmPsd, newPsd);
				}
			}
		}
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Leaves the menu exactly as inflated; the save item's state is never changed here.
		return true;
	}
}
