/*
 * Shows the signed-in user's account details and sends the user to screens that change the
 * nickname, avatar, account or password, or starts a logout or account deletion. On start, saved
 * user info fills in the avatar, account and nickname. Results from child screens then update the
 * nickname or avatar in place. Logout and deletion both go through a confirmation dialog, a
 * loading dialog and MineViewModel.logout, and the result or error comes back through two LiveData
 * fields observed in initData. The shared mIsResumed flag blocks repeat taps while a child screen
 * opens, and onResume clears it.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.MineEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.utils.GlideRatioScaleTransForm;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcAccountInfoBinding;
import com.belravex.hitachit.tomoya.module_mine.viewmodel.MineViewModel;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 账户信息
 */
public class AccountInfoAc extends BaseActivity<AcAccountInfoBinding, MineViewModel>  {

    //========变量========
    /** 等待对话框 */
    private LoadingDialog loadingDialog;
    /** 退出对话框 */
    private MessageDialog messageDialog;
    //========生命周期========

    @Override
    protected int getLayoutId() {
        return R.layout.b;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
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
    protected void initWindow() {
        super.initWindow();
        mToolBar = findViewById(R.id.J);
        mToolBar.setTitle("");
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // If no user info is saved, the avatar and text fields keep their layout defaults, but the
        // click listeners below are still attached.
        UserInfo userInfo = MMkvHelper.getInstance().getUserInfo();
        if(userInfo != null){
            // An empty or null icon URL shows the bundled default avatar instead of starting a
            // load.
            if(TextUtils.isEmpty(userInfo.getIcon())){
                mViewDataBinding.avatarImage.setImageResource(R.mipmap.b);
            }else{
                // The image is decoded as a bitmap in RGB_565, which uses two bytes per pixel
                // instead of four and has no alpha channel, trading colour depth for memory.
                RequestBuilder requestBuilder = Glide.with(mReference.get())
                        .asBitmap()
                        .load(userInfo.getIcon())
                        .thumbnail(1.0f)
                        .format(DecodeFormat.PREFER_RGB_565);
                // The same default image is the placeholder while loading and the fallback if the
                // load fails; the casts are needed because the builder is used as a raw type.
                requestBuilder = (RequestBuilder) ((RequestBuilder)  requestBuilder
                        .error(R.mipmap.b))
                        .placeholder(R.mipmap.b);
                // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded result in
                // the disk cache.
                requestBuilder = ((RequestBuilder) requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL));
                requestBuilder.into(new GlideRatioScaleTransForm(mReference.get(),mViewDataBinding.avatarImage));
            }
            mViewDataBinding.accountText.setText(userInfo.getUserName());
            mViewDataBinding.nicknameText.setText(userInfo.getNickName());
        }
        // mIsResumed acts as a one-shot guard: the first tap sets it and launches the screen, and
        // further taps are ignored until onResume clears it after returning.
        mViewDataBinding.layoutNickname.setOnClickListener(v -> {
            if(mIsResumed){
                return;
            }
            mIsResumed = true;
            ModifyNameAc.launch(mReference.get());
        });
        mViewDataBinding.layoutAvatar.setOnClickListener(v -> {
            if(mIsResumed){
                return;
            }
            mIsResumed = true;
            ModifyAvatarAc.launch(mReference.get());
        });
        mViewDataBinding.layoutPhone.setOnClickListener(v -> {
            onModifyAccountClick(v);
        });
        mViewDataBinding.layoutPassword.setOnClickListener(v -> {
            onModifyPasswordClick(v);
        });
        // phoneText opens the logout flow and passwordText opens the delete-account flow; both use
        // the same dialog with different texts and flag.
        mViewDataBinding.phoneText.setOnClickListener(v -> {
            onLogoutClick(v);
        });
        mViewDataBinding.passwordText.setOnClickListener(v -> {
            onDeleteAccountClick(v);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both observers use this activity as lifecycle owner, so they stop receiving values once
        // it is destroyed.
        mViewModel.logoutResultLiveData.observe(this,baseResponse -> {
            handleResponse(baseResponse);
        });
        mViewModel.errorMessageLiveData.observe(this,errMsg -> {
            handleError(errMsg);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2000 expects extras holding a serialized BaseResponse under the key
        // "responose" with a UserInfo as its data, and only the nickname text is updated. data
        // must not be null, since its extras are read directly.
        if(requestCode == 2000 && resultCode == RESULT_OK){
            Bundle bundle= data.getExtras();
            BaseResponse baseResponse = (BaseResponse) bundle.getSerializable("responose");
            UserInfo userInfo = (UserInfo) baseResponse.getData();
            mViewDataBinding.nicknameText.setText(userInfo.getNickName());
        }else if(requestCode == 2001 && resultCode == RESULT_OK){
            Bundle bundle= data.getExtras();
            String avatarUrl = bundle.getString("avatar");
            if(TextUtils.isEmpty(avatarUrl)){
                mViewDataBinding.avatarImage.setImageResource(R.mipmap.b);
            }else{
                RequestBuilder requestBuilder = Glide.with(mReference.get())
                        .asBitmap()
                        .load(avatarUrl)
                        .thumbnail(1.0f)
                        .format(DecodeFormat.PREFER_RGB_565);
                requestBuilder = (RequestBuilder) ((RequestBuilder)  requestBuilder
                        .error(R.mipmap.b))
                        .placeholder(R.mipmap.b);
                requestBuilder = ((RequestBuilder) requestBuilder
                        .diskCacheStrategy(DiskCacheStrategy.ALL));
                requestBuilder.into(new GlideRatioScaleTransForm(mReference.get(),mViewDataBinding.avatarImage));
                // MineEvent is posted only after a non-empty avatar URL is loaded, so EventBus
                // subscribers elsewhere can refresh; an empty result posts nothing.
                EventBus.getDefault().post(new MineEvent());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on every resume re-enables the tap guards once a launched screen
        // returns.
        mIsResumed = false;
    }

    //========数据处理========

    /**
     * <p>处理网络请求返回的数据</p>
     * @param baseResponse 返回请求
     * @return void
     **/
    private void handleResponse(BaseResponse baseResponse){
        // The null check skips the null value that this method itself posts to clear the LiveData.
        if(baseResponse != null){
            // Dismissal is skipped while the activity is finishing, and the field is nulled so a
            // later handler does not dismiss the dialog again.
            if(loadingDialog != null && !isFinishing()){
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // Codes 1007 and 5000 share one toast message; any other code gets a different one.
            if(baseResponse.getCode() == 1007
                    || baseResponse.getCode() == 5000){
                SimpleToast.show(mReference.get(), R.string.r);
            }else{
                SimpleToast.show(mReference.get(), R.string.j);
            }
            // Posting null clears the stored value, so a new observer, for example after
            // recreation, is not handed the same response again.
            mViewModel.logoutResultLiveData.postValue(null);
        }
    }

    /**
     * <p>处理网络请求错误</p>
     * @param errMsg 错误信息
     * @return void
     **/
    private void handleError(String errMsg){
        if(loadingDialog != null && !isFinishing()){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The loading dialog is dismissed even for an empty message, but only a non-empty message
        // is shown and then cleared, in the same way as the response.
        if(!TextUtils.isEmpty(errMsg)){
            SimpleToast.show(mReference.get(),errMsg);
            mViewModel.errorMessageLiveData.postValue(null);
        }
    }

    //========点击事件========

    /**
     * 更改账号
     */
    private void onModifyAccountClick(View view){
        if(mIsResumed){
            return;
        }
        mIsResumed = true;
        ModifyAccountAc.launch(mReference.get());
    }

    /**
     * 更改密码
     */
    private void onModifyPasswordClick(View view){
        if(mIsResumed){
            return;
        }
        mIsResumed = true;
        ModifyPsdAc.launch(mReference.get());
    }

    /**
     * 退出登录
     */
    private void onLogoutClick(View view){
        // The network is checked before the dialog opens and checked again when OK is pressed,
        // since it can drop while the dialog is on screen.
        if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
            showLogoutDialog(R.string.T, R.string.U, false);
        } else {
            SimpleToast.show(mReference.get(), R.string.w);
        }
    }

    /**
     * 删除账号
     */
    private void onDeleteAccountClick(View view){
        if (BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
            showLogoutDialog(R.string.t, R.string.b0, true);
        } else {
            SimpleToast.show(mReference.get(), R.string.w);
        }
    }

    /**
     * <p>退出对话框</p>
     * @param title 标题
     * @param contentId 内容
     * @return void
     **/
    private void showLogoutDialog(int title, int contentId, boolean isDeleteAccount){
        // A non-null messageDialog means a dialog is already up, so a second tap opens nothing;
        // the cancel, OK, dismiss and back paths all null the field.
        if (messageDialog != null) {
            return;
        }
        messageDialog = MessageDialog.show(title, contentId, R.string.y, R.string.a)
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        messageDialog = null;
                        return false;
                    }
                })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Without a network the toast is shown and no request is sent.
                        if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                            SimpleToast.show(mReference.get(), R.string.w);
                            return false;
                        }
                        // Together these two checks always leave a new LoadingDialog shown before
                        // the request is made; handleResponse or handleError dismisses it.
                        if (loadingDialog != null) {
                            loadingDialog = null;
                        }
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(mReference.get(), R.string.i, true, false);
                            loadingDialog.show();
                        }
                        // isDeleteAccount is passed straight to the view model, and both flows
                        // report their result through logoutResultLiveData.
                        mViewModel.logout(mReference.get(), isDeleteAccount);
                        messageDialog = null;
                        return false;
                    }
                });
        // While the dialog is shown the navigation bar uses R.color.f, and on dismissal it is set
        // back to R.color.c, as in initImmersionBar; the dismiss callback also nulls
        // messageDialog.
        messageDialog.setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog dialog) {
                super.onDismiss(dialog);
                mImmersionBar.fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.c)
                        .init();
                messageDialog = null;
            }

            @Override
            public void onShow(MessageDialog dialog) {
                super.onShow(dialog);
                mImmersionBar.fitsSystemWindows(true)
                        .statusBarDarkFont(false)
                        .navigationBarColor(R.color.f)
                        .init();
            }
        });
        messageDialog.setOnBackPressedListener(new OnBackPressedListener<MessageDialog>() {
            @Override
            public boolean onBackPressed(MessageDialog dialog) {
                // Back dismisses the dialog if it is still showing and clears the reference, so
                // the next tap can open a new one.
                if (messageDialog != null && messageDialog.isShow()) {
                    messageDialog.dismiss();
                }
                messageDialog = null;
                return false;
            }
        });
    }
}
