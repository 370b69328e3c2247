/*
 * Lets the user replace their avatar, either by picking and cropping a gallery image or by taking
 * and cropping a photo, then uploads the resulting file through MineViewModel.uploadAvatar. Clicks
 * go through @Permission-annotated entry methods, and runtime checks route missing permissions to
 * showMessageOKCancel dialogs whose request codes come back through onActivityResult to retry the
 * same step. Upload results arrive on two LiveData observers that dismiss the loading dialog, show
 * a toast and reset the value. On success the returned UserInfo is saved, its icon is handed back
 * to the caller as the result, EventBus events are posted and the activity finishes.
 */
package com.belravex.hitachit.tomoya.module_mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.event.MediaGridEvent;
import cn.finalteam.rxgalleryfinal.utils.FileUtils;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.Permission;
import com.belravex.hitachit.tomoya.library_aop.aoppermission.permission.PermissionUtil;
import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.ApiLevelHelper;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.base_utils.LogUtils;
import com.belravex.hitachit.tomoya.library_base.bean.UserInfo;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_base.event.MineEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_mine.R;
import com.belravex.hitachit.tomoya.module_mine.databinding.AcModifyAvatarBinding;
import com.belravex.hitachit.tomoya.module_mine.viewmodel.MineViewModel;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改头像
 */
public class ModifyAvatarAc extends BaseActivity<AcModifyAvatarBinding, MineViewModel> {
    private LoadingDialog mLoadingDialog;

    public static void launch(Activity activity) {
        // Request code 2001 is what the caller sees; on a successful upload it receives RESULT_OK
        // with the new icon under the "avatar" extra.
        activity.startActivityForResult(new Intent(activity, ModifyAvatarAc.class), 2001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //图片权限初始化
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The global reject callback registered here lives in PermissionUtil until
                // onDestroy clears it with init(null).
                permissionInit();
            }
        }).start();

        //拍摄照片
        mViewDataBinding.secondLayout.setOnClickListener(view -> getCamera());
        //打开相册
        mViewDataBinding.firstLayout.setOnClickListener(view -> getStorage());
    }

    @Override
    protected void initData() {
        super.initData();

        //头像更新成功
        mViewModel.updateResultLiveData.observe(this, response -> {
            // The dialog is dismissed and nulled so that the next crop upload builds a new one;
            // the gallery path never creates one, so the null check lets that path pass.
            if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            if (response != null) {
                // Only code 1001 counts as success; any other code shows the failure toast and
                // posts MediaGridEvent(-1) without finishing.
                if (response.getCode() == 1001) {
                    SimpleToast.show(mReference.get(), R.string.d0);

                    //头像信息保存到数据库
                    UserInfo userInfo = response.getData();
                    if (userInfo != null) {
                        MMkvHelper.getInstance().saveUserInfo(userInfo);
                    }
                    //返回设置页面，并且刷新我的页面
                    Intent intent = new Intent();
                    // A success with no data still returns RESULT_OK, only with a null "avatar"
                    // extra and nothing saved.
                    intent.putExtra("avatar", userInfo != null ? userInfo.getIcon() : null);
                    setResult(Activity.RESULT_OK, intent);

                    EventBus.getDefault().post(new MineEvent());
                    // MediaGridEvent carries 0 when a gallery upload starts, 1 on success and -1
                    // on a failed code, all posted from this class.
                    EventBus.getDefault().post(new MediaGridEvent(1));
                    finish();
                } else {
                    SimpleToast.show(mReference.get(), R.string.c0);
                    EventBus.getDefault().post(new MediaGridEvent(-1));
                }
                // Resetting to null stops LiveData from replaying the same response to a later
                // observer; the null check above makes that reset emission a no-op.
                mViewModel.updateResultLiveData.postValue(null);
            }
        });

        //网络请求出错
        mViewModel.errorMessageLiveData.observe(this, s -> {
            if (mLoadingDialog != null && !mReference.get().isFinishing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            if (!TextUtils.isEmpty(s)) {
                SimpleToast.show(mReference.get(), s);
                // Only a non-empty message is reset, so the null written here does not loop back
                // into another reset.
                mViewModel.errorMessageLiveData.postValue(null);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.e)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.c)
                .init();
    }

    @Override
    protected void initWindow() {
        super.initWindow();

        mViewDataBinding.toolbar.setTitle("");
        setSupportActionBar(mViewDataBinding.toolbar);
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }

    // ---------------------------------------相册,相机-----------------------------------------------//
    protected int mRePermissionIndex = 0;

    //打开相册
    private void openAlbum() {
        // Below Android M no runtime check is made and the picker opens directly.
        if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMessageOKCancel(R.string.V, 10100, null);
                return;
            }
        }
        // 3 is the only value the switch in openImageSelectRadioMethod handles; any other value
        // opens nothing.
        openImageSelectRadioMethod(3);
    }

    //编辑图像
    private void openCrop() {
        // The listener is registered before openCamera starts capture and crop; the crop result
        // reaches the listener because onActivityResult forwards codes 1111 and 69 to
        // SimpleRxGalleryFinal.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @NonNull
            @Override
            public Activity getSimpleActivity() {
                return ModifyAvatarAc.this;
            }

            @Override
            public void onCropSuccess(@Nullable Uri uri) {

                // When offline it returns before closing the preview, so nothing is uploaded and
                // the scan page stays open.
                if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                    SimpleToast.show(mReference.get(), R.string.w);
                    return;
                }
                MediaActivity.closeScanPage();//关闭预览界面

                // The loading dialog and the upload run 100 ms later on mEventHandler, after
                // closeScanPage has been called.
                mEventHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Any earlier reference is dropped, so a new LoadingDialog is always built
                        // and shown for each crop upload.
                        if (mLoadingDialog != null) {
                            mLoadingDialog = null;
                        }

                        if (mLoadingDialog == null) {
                            mLoadingDialog = new LoadingDialog(mReference.get(),R.string.e0, true, false);
                        }

                        mLoadingDialog.show();

                        File file = FileUtils.uriToFile(uri, getSimpleActivity());   //拿到file
                        mViewModel.uploadAvatar(mReference.get(), file);
                    }
                },100);
            }

            @Override
            public void onCropError(@NonNull String errorMsg) {
                Toast.makeText(getSimpleActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCropCancel() {

            }
        }).openCamera();//开启裁剪功能
    }

    //使用第3方打开选择单张图片的方法
    private void openImageSelectRadioMethod(int whichChoose) {
        RxGalleryFinalApi rxGalleryFinalApi = RxGalleryFinalApi.getInstance(mReference.get());
        // This subscriber only logs; the upload is driven by the onCropImageResult listener below.
        RxBusResultDisposable<ImageRadioResultEvent> rxBusResult = new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void b(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                LogUtils.i("只要选择图片就会触发");
            }
        };
        switch (whichChoose) {
            case 3:
                rxGalleryFinalApi.openGalleryRadioImgDefault(rxBusResult).onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Activity activity, File file) {
                        // Unlike the camera path, no loading dialog is shown here;
                        // MediaGridEvent(0) is posted just before the upload instead.
                        if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                            SimpleToast.show(mReference.get(), R.string.w);
                            return;
                        }
                        mEventHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new MediaGridEvent(0));
                                mViewModel.uploadAvatar(mReference.get(), file);
                            }
                        },100);
                    }


                    @Override
                    public boolean isActivityFinish() {
                        Logger.i("返回false不关闭，返回true则为关闭");//可以在切割完毕后关闭选择图片的的界面
                        // Returning false keeps the picker screen open after cropping.
                        return false;
                    }
                });
                break;
        }
    }

    //拍摄图片
    private void takePictures() {
        // Camera is checked before storage, and each missing permission returns after its dialog,
        // so one call shows at most one dialog.
        if (ApiLevelHelper.isAtLeast(Build.VERSION_CODES.M)) {
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                showMessageOKCancel(R.string.Q, 10200, null);
                return;
            }

            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showMessageOKCancel(R.string.V, 10100, null);
                return;
            }
        }
        openCrop();
    }

    // ---------------------------------------权限-----------------------------------------------//

    /**
     * @Permission permissions 为方法需要的权限列表
     * @Permission rationales 为需要解释权限时回调 shouldShowRational 的请求码
     * @Permission rejects 为权限被禁止后回调 onPermissionReject 的请求码
     */
    @Permission(
            permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
            rationales = {100, 101, 102},
            rejects = {1000, 1010, 1020}
    )
    public void getCamera() {
        // The reject codes 1000, 1010 and 1020 declared here are the ones onPermissionReject
        // switches on, with 1020 giving the camera dialog.
        takePictures();
    }

    /**
     * Reject code 1050 matches no case in onPermissionReject, so a rejection here shows no dialog.
     */
    @Permission(
            permissions = Manifest.permission.ACCESS_FINE_LOCATION,
            rationales = 105,
            rejects = 1050
    )
    public void getLocation() {

    }

    /**
     * Shares reject codes 1000 and 1010 with getCamera, so storage rejections from either entry
     * show the same storage dialog.
     */
    @Permission(
            permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
            rationales = {100, 101},
            rejects = {1000, 1010}
    )
    public void getStorage() {
        openAlbum();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1111 || requestCode == 69) {  //选择图片的请求码和裁切图片成功的请求码
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 10200) {
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePictures();  //再进行相机所需的操作
            } else {
                showMessageOKCancel(R.string.Q, 10200, null);
            }
        } else if (requestCode == 10100) {
            // Clearing the flag lets a later storage rejection show its dialog again.
            mRePermissionIndex = 0;
            if (ContextCompat.checkSelfPermission(mReference.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                showMessageOKCancel(R.string.V, 10100, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null && !mReference.get().isFinishing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        // The anonymous callback holds a reference to this activity, so clearing the global
        // callback here stops PermissionUtil from keeping it after destruction.
        PermissionUtil.init(null);
    }

    public void permissionInit() {
        //配置权限请求被拒的 callback，未配置（即不调用该方法） callback 时为弹出系统自带提示框
        PermissionUtil.init(new PermissionUtil.PermissionGlobalConfigCallback() {
            @Override
            public void onPermissionReject(String permission, int requestCode) {
                // Case 1000 falls into 1010; with the flag at 0, code 1000 shows one dialog with
                // 10000 and sets the flag to 1, so the 1010 check then fails and no second dialog
                // appears. After that, storage rejections show nothing until the flag is reset,
                // while 1020 shows the camera dialog every time.
                switch (requestCode) {
                    case 1000:
                        if (mRePermissionIndex == 0) {
                            showMessageOKCancel(R.string.V, 10000, null);
                            mRePermissionIndex = 1;
                        }
                        // fall through
                    case 1010:
                        if (mRePermissionIndex == 0) {
                            showMessageOKCancel(R.string.V, 10100, null);
                            mRePermissionIndex = 1;
                        }
                        break;
                    case 1020:
                        showMessageOKCancel(R.string.Q, 10200, null);
                        break;
                }
            }

            @Override
            public void shouldShowRational(String permission, int requestCode) {

            }
        });
    }
}
