/*
 * Lets the user change their nickname and send it to the server. initViews fills the edit box from
 * the user info in MMkvHelper and attaches a LimitTextWatcher whose callback sets canSave and
 * calls invalidateOptionsMenu, so onPrepareOptionsMenu recolours and enables or disables the save
 * item. Tapping save shows a loading dialog and calls the view model's modifyNickName. The answer
 * comes back through the two LiveData fields observed in initData, whose handlers dismiss the
 * dialog and show a toast. On code 1001 the handler also stores the returned user info, posts a
 * MineEvent and finishes with RESULT_OK.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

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
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.MineEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.library_widget.watcher.LimitTextWatcher;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyUsernameBinding;
import com.belravex.hitachit.tomoya.module_mine.viewmodel.MineViewModel;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameAc extends BaseActivity<AcModifyUsernameBinding, MineViewModel> {
	/**
	 * Assigned in onCreateOptionsMenu and null before that, which is why onPrepareOptionsMenu
	 * checks it first.
	 */
	private MenuItem saveMenuItem;
	
	/**
	 * Changed only by the watcher callback; false at start, so the first menu preparation shows
	 * save as disabled.
	 */
	private boolean canSave = false;
	private LoadingDialog loadingDialog;
	
	/**
	 * Code 1000 only shows a toast, and code 1001 runs the save-and-finish path. Any other code,
	 * or a null value, only dismisses the dialog.
	 */
	private void handleModifyResponse(BaseResponse baseResponse) {
		if (null != loadingDialog && !mReference.get().isFinishing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		if (null != baseResponse) {
			if (baseResponse.getCode() == 1000) {
				SimpleToast.show(mReference.get(), R.string.u);
			} else if (baseResponse.getCode() == 1001) {
				// getData is cast to UserInfo; if it is null, storage and the MineEvent are
				// skipped, but the toast, result and finish still happen.
				UserInfo newUserInfo = (UserInfo)baseResponse.getData();
				if (null != newUserInfo) {
					MMkvHelper.getInstance().saveUserInfo(newUserInfo);
					EventBus.getDefault().post(new MineEvent());
				}
				SimpleToast.show(mReference.get(), R.string.v);
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				intent.putExtra("responose", baseResponse);
				finish();
				// Clearing the LiveData keeps this response from being delivered again to a later
				// observer; the null it posts is ignored by the null check above.
				mViewModel.updateResultLiveData.postValue(null);
			}
		}
	}
	
	private void handleErrorMessage(String errorMessage) {
		if (null != loadingDialog && !mReference.get().isFinishing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		
		if (!TextUtils.isEmpty(errorMessage)) {
			SimpleToast.show(mReference.get(), errorMessage);
			// Reset only after a non-empty message, so an empty or null value is never shown.
			mViewModel.errorMessageLiveData.postValue(null);
		}
	}
	
	public static void launch(Activity activity) {
		Intent intent = new Intent(activity, ModifyNameAc.class);
		// Request code 2000 lets the caller match the RESULT_OK set in handleModifyResponse.
		activity.startActivityForResult(intent, 2000);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.i;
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
		mViewModel.updateResultLiveData.observe(this, baseResponse -> {
			handleModifyResponse(baseResponse);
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
		UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
		// A null or empty nickname gives empty text with the cursor at 0; otherwise the cursor
		// goes to the end, e.g. "Tom" puts it at 3.
		mViewDataBinding.usernameEdit.setText(TextUtils.isEmpty(userInfo.getNickName()) ? "" : userInfo.getNickName());
		mViewDataBinding.usernameEdit.setSelection(TextUtils.isEmpty(userInfo.getNickName()) ? 0 : userInfo.getNickName().length());
		// The watcher receives the bounds 2 and 18 and the starting text. Its enabled flag drives
		// canSave, and invalidateOptionsMenu then re-runs onPrepareOptionsMenu.
		mViewDataBinding.usernameEdit.addTextChangedListener(new LimitTextWatcher(mReference.get(), 2, 18, mViewDataBinding.usernameEdit.getText().toString(), mViewDataBinding.usernameEdit, new LimitTextWatcher.CallBack() {
			@Override
			public void menuEnabled(boolean enabled) {
				ModifyNameAc.this.canSave = enabled;
				invalidateOptionsMenu();
			}
		}));
		// The cursor stays hidden until the field is first clicked.
		mViewDataBinding.usernameEdit.setCursorVisible(false);
		mViewDataBinding.usernameEdit.setOnClickListener(view -> {
			mViewDataBinding.usernameEdit.setCursorVisible(true);
		});
	}
	
	@Override
	protected void initWindow() {
		super.initWindow();
		// The title is cleared before the toolbar becomes the action bar, so no text title
		// appears.
		mViewDataBinding.toolbar.setTitle("");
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
		getMenuInflater().inflate(R.menu.a, menu);
		saveMenuItem = menu.findItem(R.id.a);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every item, whether or not it is the save item.
		super.onOptionsItemSelected(item);
		if (item.getItemId() == R.id.a) {
			UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
			String nickName = mViewDataBinding.usernameEdit.getText().toString();
			// An empty nickname only shows a toast and sends no request.
			if (TextUtils.isEmpty(nickName)) {
				SimpleToast.show(mReference.get(), R.string.f0);
			} else {
				// Any dialog still open is dismissed and replaced, so only one is ever shown.
				if (null != loadingDialog && !mReference.get().isFinishing()) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
				
				if (null == loadingDialog) {
					loadingDialog = new LoadingDialog(mReference.get(), R.string.a0, true, false);
				}
				loadingDialog.show();
				
				// The request is asynchronous, and its outcome reaches handleModifyResponse or
				// handleErrorMessage.
				mViewModel.modifyNickName(MMkvHelper.getInstance().getToken(), userInfo.getUserId(), nickName);
			}
		}
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (null != saveMenuItem) {
			// The current title is wrapped in a colour span, white when canSave is true and
			// R.color.a otherwise; the enabled state follows the same flag.
			SpannableString spannableString = new SpannableString(saveMenuItem.getTitle());
			if (canSave) {
				spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(), 0);
				saveMenuItem.setTitle(spannableString);
				saveMenuItem.setEnabled(true);
			} else {
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.a)), 0, spannableString.length(), 0);
				saveMenuItem.setTitle(spannableString);
				saveMenuItem.setEnabled(false);
			}
		}
		return true;
	}
}
