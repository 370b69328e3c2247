/*
 * Shows one box's details and lets the user rename it, replace its image from the camera or the
 * gallery, reset it to the default image, or delete it. The box arrives as a serialized
 * UserBoxInfo in the launching intent and is kept in userBoxInfo. User actions call
 * ControllerViewModel methods, and the replies come back on four LiveData observed in initData.
 * Each reply handler dismisses the shared loadingDialog and posts null back so the value is
 * consumed. The field dialog keeps at most one confirmation open, and mIsResumed blocks repeat
 * taps until the next onResume.
 */
package com.belravex.hitachit.tomoya.module_controller.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;
import cn.finalteam.rxgalleryfinal.ui.event.MediaGridEvent;
import cn.finalteam.rxgalleryfinal.utils.FileUtils;
import cn.finalteam.rxgalleryfinal.utils.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.base_utils.BaseNetWorkUtils;
import com.belravex.hitachit.tomoya.library_base.event.IEventBus;
import com.belravex.hitachit.tomoya.library_base.event.RefreshEvent;
import com.belravex.hitachit.tomoya.library_base.toast.SimpleToast;
import com.belravex.hitachit.tomoya.library_db.entity.BoxInfoEntity;
import com.belravex.hitachit.tomoya.library_db.entity.UserBoxInfo;
import com.belravex.hitachit.tomoya.library_belravex2.params.BaseResponse;
import com.belravex.hitachit.tomoya.library_network.utils.GlideRatioScaleTransForm;
import com.belravex.hitachit.tomoya.library_widget.dialog.LoadingDialog;
import com.belravex.hitachit.tomoya.module_controller.R;
import com.belravex.hitachit.tomoya.module_controller.databinding.AcControllerInfoBinding;
import com.belravex.hitachit.tomoya.module_controller.viewmodel.ControllerViewModel;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnBackPressedListener;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WireCtrlInfoAc extends BaseActivity<AcControllerInfoBinding, ControllerViewModel> implements IEventBus {

    /**
     * Assigned only in initWindow. initViews, both confirmation dialogs, the image uploads and the
     * refresh filter all dereference it without a null check. onActivityResult renames it so later
     * requests carry the new name.
     */
    private UserBoxInfo userBoxInfo;
    /**
     * A null field means no spinner is showing. Every response handler and showToastMessage
     * dismiss it and null it. The two confirmation dialogs replace any leftover one before they
     * start a request.
     */
    private LoadingDialog loadingDialog;
    /**
     * While this is set, showDeleteDialog and showResetImageDialog return at once. It is cleared
     * by cancel, OK, back press and the dismiss callback, so the next tap can open a dialog again.
     */
    private MessageDialog dialog;

    @Override
    protected void initData() {
        super.initData();
        // Each observer is tied to this activity's lifecycle. Because each handler posts null back
        // after use, every observer also runs a second time with null and has to accept it.
        mViewModel.boxResult.observe(this, (BaseResponse t) -> {

            onBoxInfoLoaded(t);
        });

        mViewModel.imageResult.observe(this, (BaseResponse t) -> {

            onBoxImageChanged(t);
        });

        mViewModel.deleteResult.observe(this,(BaseResponse t) -> {

            onBoxDeleted(t);
        });

        // Carries failure text from the requests. Routing it through showToastMessage also closes
        // the spinner, so a failed request does not leave it on screen.
        mViewModel.errorMessage.observe(this, (String t) -> {

            showToastMessage(t);
        });

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The same fitsSystemWindows, light status text and navigation bar colour are applied
        // again in the dialogs' onDismiss callbacks. This undoes the dialog navigation bar colour
        // set in onShow.
        mImmersionBar.statusBarColor(R.color.status_bar_color)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.navigation_bar_color)
                .init();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // These rows are filled from the intent copy of the box. tvModel and tvProductModel both
        // show getModel().
        mViewDataBinding.tvBoxName.setText(userBoxInfo.getBoxName());
        mViewDataBinding.tvModel.setText(userBoxInfo.getModel());
        mViewDataBinding.tvProductModel.setText(userBoxInfo.getModel());
        mViewDataBinding.tvBoxId.setText(userBoxInfo.getBoxId());
        mViewDataBinding.tvMacAddr.setText(userBoxInfo.getMacAddr());
        mViewDataBinding.tvBarCode.setText(userBoxInfo.getBarCode());

        // mIsResumed works as a tap guard here. It is set before launching and cleared only in
        // onResume, so taps on rename, camera and gallery are ignored until this screen resumes
        // again. A rename result with request code 2004 is applied in onActivityResult.
        mViewDataBinding.layoutModifyName.setOnClickListener((view) -> {
            if (mIsResumed) //防止快速点击
                return;
            mIsResumed = true;

            ModifyDeviceNameAc.launch(this, userBoxInfo);
        });

        // Connectivity is checked here before the dialog opens, and again in its OK handler, since
        // the connection can drop while the dialog is showing.
        mViewDataBinding.btnDelete.setOnClickListener((view) -> {

            if (BaseNetWorkUtils.isNetworkConnected(mReference.get()))
                showDeleteDialog();
            else SimpleToast.show(mReference.get(), R.string.network_unavailable);

        });

        mViewDataBinding.layoutTakePhoto.setOnClickListener((view) -> {

            onCropClicked(view);
        });

        mViewDataBinding.layoutSelectPhoto.setOnClickListener((view) -> {

            onGalleryClicked(view);
        });

        // This action has no tap guard. Repeated taps are absorbed by the early return on dialog
        // in showResetImageDialog.
        mViewDataBinding.layoutDefaultImage.setOnClickListener((view) -> {

            onChangeImageClicked(view);
        });

        // TextUtils.isEmpty is true for both null and "", so either one shows the bundled default
        // image without a Glide request. Otherwise the placeholder and error images fall back to
        // the same default. PREFER_RGB_565 decodes at 2 bytes per pixel instead of 4 for
        // ARGB_8888.
        if (TextUtils.isEmpty(userBoxInfo.getImageUrl()))
            mViewDataBinding.ivBoxImage.setImageResource(R.mipmap.default_box_image);
        else
            Glide.with(mReference.get()).asBitmap()
                    .load(userBoxInfo.getImageUrl())
                    .thumbnail(1f)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .error(R.mipmap.default_box_image)
                    .placeholder(R.mipmap.default_box_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.ivBoxImage));
    }

    @Override
    protected void initWindow() {
        super.initWindow();

        // Callers must put a UserBoxInfo under the key "userboxinfo". The next line and every
        // later use dereference it directly.
        userBoxInfo = (UserBoxInfo) getIntent().getSerializableExtra("userboxinfo");
        mViewDataBinding.tvTitle.setText(userBoxInfo.getBoxName());
        mViewDataBinding.toolbar.setTitle("");
        // The toolbar title is blanked and the name is shown in tvTitle instead; the rename and
        // refresh paths update that view. The navigation arrow only finishes the activity.
        mViewDataBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_controller_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean immersionBar() {
        return true;
    }


    /**
     * 详情加载完毕
     */
    private void onBoxInfoLoaded(BaseResponse t) {
        // The spinner is dismissed for every delivery, including the null echo, and this is
        // skipped once the activity is finishing.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (t != null) {
            // 1001 is the success code checked by every handler here. Other codes skip the image
            // update but still clear the value below.
            if (t.getCode() == 1001) {
                UserBoxInfo box = (UserBoxInfo) t.getData();
                if (box != null) {
                    // Unlike the other image loads in this class, this one uses centerCrop and
                    // Glide's default decode format.
                    if (TextUtils.isEmpty(box.getImageUrl()))
                        mViewDataBinding.ivBoxImage.setImageResource(R.mipmap.default_box_image);
                    else
                        Glide.with(mReference.get()).asBitmap()
                                .load(box.getImageUrl())
                                .thumbnail(1f)
                                .centerCrop()
                                .error(R.mipmap.default_box_image)
                                .placeholder(R.mipmap.default_box_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.ivBoxImage));
                }
            }
            // postValue delivers later on the main thread. This clears the stored response so it
            // is not replayed to a new observer, and it re-enters this method with null, which the
            // outer check skips.
            mViewModel.boxResult.postValue(null);
        }
    }

    /**
     * 图片更改后请求
     */
    private void onBoxImageChanged(BaseResponse t) {
        // The null posted back at the end also reaches this observer and must be ignored. Only a
        // 1001 response is shown as success.
        if (t != null) {
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }

            // The success toast depends on code 1001. The image below is refreshed whenever data
            // holds a UserBoxInfo, whatever the code.
            if (t.getCode() == 1001)
                SimpleToast.show(mReference.get(), R.string.image_change_success);
            UserBoxInfo box = (UserBoxInfo) t.getData();
            if (box != null) {
                if (TextUtils.isEmpty(box.getImageUrl()))
                    mViewDataBinding.ivBoxImage.setImageResource(R.mipmap.default_box_image);
                else
                    Glide.with(mReference.get()).asBitmap()
                            .load(box.getImageUrl())
                            .thumbnail(1f)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .error(R.mipmap.default_box_image)
                            .placeholder(R.mipmap.default_box_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.ivBoxImage));
            }

            mViewModel.imageResult.postValue(null);
        }
    }

    /**
     * 删除完成
     */
    private void onBoxDeleted(BaseResponse t) {
        if (t != null) {
            // Any response closes the spinner; only a 1001 response confirms and finishes the
            // screen, and the value is always cleared.
            if (loadingDialog != null && !mReference.get().isFinishing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // Finishing right after the toast closes the details of a box that no longer exists.
            if (t.getCode() == 1001) {
                SimpleToast.show(mReference.get(), R.string.delete_success);
                finish();
            }
            mViewModel.deleteResult.postValue(null);
        }
    }

    /**
     * 显示提示信息
     */
    private void showToastMessage(String t) {
        // The spinner is closed even when t is null or empty, so the null echo of an earlier
        // message also dismisses any spinner that is still showing.
        if (loadingDialog != null && !mReference.get().isFinishing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // The value is cleared only when it is non-empty. An empty string stays stored and shows
        // nothing.
        if (!TextUtils.isEmpty(t)) {
            SimpleToast.show(mReference.get(), t);
            mViewModel.errorMessage.postValue(null);
        }
    }


    /**
     * 开启相机截取
     */
    private void onCropClicked(View view) {
        // This is the same tap guard as for renaming. It is released only by onResume, so a
        // cancelled camera or crop needs the screen to resume before another tap works.
        if (mIsResumed) //防止快速点击
            return;
        mIsResumed = true;

        openCrop();
    }

    /**
     * 打开图库
     */
    private void onGalleryClicked(View view) {
        if (mIsResumed) //防止快速点击
            return;
        mIsResumed = true;

        // 3 is the only type that openImageSelectRadioMethod handles.
        openImageSelectRadioMethod(3);
    }

    /**
     * 更换使用默认图片
     */
    private void onChangeImageClicked(View view) {
        if (BaseNetWorkUtils.isNetworkConnected(mReference.get()))
            showResetImageDialog();
        else SimpleToast.show(mReference.get(), R.string.network_unavailable);
    }

    /**
     * 显示删除提示信息
     */
    private void showDeleteDialog() {
        // The early return keeps a second confirmation from stacking on one that is still open.
        if (dialog != null)
            return;

        String messageFormat = getString(R.string.delete_box_message);
        // The name is taken from the on-screen row rather than the intent copy, so a rename or
        // refresh that happened since launch is reflected. The row's text is inserted into the
        // delete_box_message format string.
        String message = String.format(messageFormat, "" + mViewDataBinding.tvBoxName.getText().toString());
        dialog = MessageDialog.show(getString(R.string.delete_box_title),
                message,
                getString(R.string.confirm),
                getString(R.string.cancel));

        dialog.setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {

                dialog = null;
                return false;
            }
        })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {

                        // Connectivity is checked again at confirmation. When offline, only a
                        // toast is shown: no spinner and no request.
                        if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                            SimpleToast.show(mReference.get(), R.string.network_unavailable);
                            return false;
                        }

                        // Any leftover spinner is replaced so that only one LoadingDialog exists.
                        // The outcome comes back through deleteResult to onBoxDeleted, or through
                        // errorMessage to showToastMessage.
                        if (loadingDialog != null && !mReference.get().isFinishing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog(mReference.get(), R.string.deleting, true, false);
                            loadingDialog.show();
                        }

                        //执行删除
                        mViewModel.delUserBoxInfo(userBoxInfo.getBoxId());

                        // Nulling the field lets the delete button open a fresh dialog later.
                        dialog = null;
                        return false;
                    }
                })
                .setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
                    @Override
                    public void onDismiss(MessageDialog dialog) {
                        super.onDismiss(dialog);
                        // Restores the normal navigation bar colour that onShow replaced.
                        mImmersionBar.fitsSystemWindows(true)
                                .statusBarDarkFont(false)
                                .navigationBarColor(R.color.navigation_bar_color)
                                .init();

                        // The qualified name is needed because the parameter named dialog shadows
                        // the field.
                        WireCtrlInfoAc.this.dialog = null;
                    }

                    @Override
                    public void onShow(MessageDialog dialog) {
                        super.onShow(dialog);
                        // While the dialog is visible, the navigation bar switches to the dialog
                        // colour.
                        mImmersionBar.fitsSystemWindows(true)
                                .statusBarDarkFont(false)
                                .navigationBarColor(R.color.dialog_navigation_bar_color)
                                .init();
                    }
                });

        dialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                // On back press the dialog is closed if it is still showing, and the field is
                // cleared.
                if (dialog != null && dialog.isShow())
                    dialog.dismiss();

                dialog = null;
                return false;
            }
        });


    }

    /**
     * 显示重置为默认图片
     */
    private void showResetImageDialog() {
        // Same single-dialog guard as showDeleteDialog.
        if (dialog != null)
            return;

        String message = getString(R.string.reset_image_message);
        dialog = MessageDialog.show(getString(R.string.reset_image_title),
                message,
                getString(R.string.confirm),
                getString(R.string.cancel));

        dialog.setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {

                dialog = null;
                return false;
            }
        })
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {

                        if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                            SimpleToast.show(mReference.get(), R.string.network_unavailable);
                            return false;
                        }

                        if (loadingDialog != null && !mReference.get().isFinishing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                        if (loadingDialog == null) {
                            // The reply for the reset arrives on imageResult and is handled by
                            // onBoxImageChanged, which shows the new image and closes this
                            // spinner.
                            loadingDialog = new LoadingDialog(mReference.get(), R.string.resetting_image, true, false);
                            loadingDialog.show();
                        }

                        //更换默认图片
                        mViewModel.changeDefaultUserBoxImage(userBoxInfo);

                        dialog = null;
                        return false;
                    }
                })
                .setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
                    @Override
                    public void onDismiss(MessageDialog dialog) {
                        super.onDismiss(dialog);
                        mImmersionBar.fitsSystemWindows(true)
                                .statusBarDarkFont(false)
                                .navigationBarColor(R.color.navigation_bar_color)
                                .init();

                        // The parameter shadows the field here as well, hence the qualified name.
                        WireCtrlInfoAc.this.dialog = null;
                    }

                    @Override
                    public void onShow(MessageDialog dialog) {
                        super.onShow(dialog);
                        mImmersionBar.fitsSystemWindows(true)
                                .statusBarDarkFont(false)
                                .navigationBarColor(R.color.dialog_navigation_bar_color)
                                .init();
                    }
                });

        dialog.setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public boolean onBackPressed(BaseDialog baseDialog) {
                if (dialog != null && dialog.isShow())
                    dialog.dismiss();

                dialog = null;
                return false;
            }
        });
    }

    /**
     * 从相机获取图片
     */
    private void openCrop() {
        // Opens the camera and then the crop screen through SimpleRxGalleryFinal. The listener
        // below receives the outcome. onActivityResult forwards request codes 1111 and 69 to
        // SimpleRxGalleryFinal.
        SimpleRxGalleryFinal.get()
                .init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
                    @NonNull
                    @Override
                    public Activity getSimpleActivity() {
                        return WireCtrlInfoAc.this;
                    }

                    // A cancel does nothing. The tap guard is released by the next onResume.
                    @Override
                    public void onCropCancel() {
                    }

                    @Override
                    public void onCropError(@NonNull String errorMsg) {
                        // Crop errors show the library's message as a plain Toast.
                        Toast.makeText(getSimpleActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCropSuccess(@Nullable final Uri uri) {
                        // When offline, the cropped image is dropped after a toast and nothing is
                        // uploaded.
                        if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                            SimpleToast.show(mReference.get(), R.string.network_unavailable);
                            return;
                        }

                        // After 100 ms, posts MediaGridEvent(0) on the default EventBus and then
                        // converts the Uri to a File for upload.
                        mEventHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new MediaGridEvent(0));

                                File file = FileUtils.uriToFile(uri, getSimpleActivity());
                                // No spinner is started on this path. The reply comes through
                                // imageResult to onBoxImageChanged, and failure text through
                                // errorMessage.
                                mViewModel.changeUserBoxImage(mReference.get(), userBoxInfo, file);
                            }
                        }, 100);
                    }
                })
                .openCamera();
    }

    /**
     * 从图库选择图片
     */
    private void openImageSelectRadioMethod(int type) {
        // Only type 3 opens anything. Any other value leaves the switch without a match and does
        // nothing.
        RxGalleryFinalApi rxGalleryFinalApi = RxGalleryFinalApi.getInstance(this);
        switch (type) {
            case 3:
                rxGalleryFinalApi.openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void b(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        Logger.i("只要选择图片就会触发");
                    }
                }).onCropImageResult(new IRadioImageCheckedListener() {
                    @Override
                    public void cropAfter(Activity sender, final File file) {
                        if (!BaseNetWorkUtils.isNetworkConnected(mReference.get())) {
                            SimpleToast.show(mReference.get(), R.string.network_unavailable);
                            return;
                        }

                        Logger.i("裁剪完成");
                        mEventHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new MediaGridEvent(0));
                                mViewModel.changeUserBoxImage(mReference.get(), userBoxInfo, file);
                            }
                        }, 100);
                    }

                    @Override
                    public boolean isActivityFinish() {
                        Logger.i("返回false不关闭，返回true则为关闭");
                        return false;
                    }
                });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The rename result carries the new name under "boxname". It updates the title, the name
        // row and userBoxInfo, so a later changeDefaultUserBoxImage call sends the new name.
        if (requestCode == 2004 && resultCode == RESULT_OK) {

            String boxName = data.getExtras().getString("boxname");

            mViewDataBinding.tvTitle.setText("" + boxName);

            mViewDataBinding.tvBoxName.setText("" + boxName);
            userBoxInfo.setBoxName("" + boxName);
        } else if (requestCode == 2004 && resultCode == RESULT_OK) {

            String boxName = data.getExtras().getString("boxname");

            mViewDataBinding.tvTitle.setText("" + boxName);

            mViewDataBinding.tvBoxName.setText("" + boxName);
            userBoxInfo.setBoxName("" + boxName);
        } else if (requestCode == 2005 && resultCode == RESULT_OK) {

            String imageUrl = data.getExtras().getString("avatar");

            mViewDataBinding.tvTitle.setText("" + imageUrl);

            if (TextUtils.isEmpty(imageUrl))
                mViewDataBinding.ivBoxImage.setImageResource(R.mipmap.default_box_image);
            else
                Glide.with(mReference.get()).asBitmap()
                        .load(imageUrl)
                        .thumbnail(1f)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .error(R.mipmap.default_box_image)
                        .placeholder(R.mipmap.default_box_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new GlideRatioScaleTransForm(mReference.get(), mViewDataBinding.ivBoxImage));

        } else if (requestCode == 1111 || requestCode == 69) {
            // Passes these results on to SimpleRxGalleryFinal, so the camera and crop steps
            // started in openCrop can report to their listener.
            SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onEventRefresh(RefreshEvent event) {
        // A resId of 0 means the event carries nothing to show. The same resId is used as the
        // toast text below.
        if (event == null || event.getResId() == 0)
            return;

        // The work is handed to mEventHandler. The inner post queues the view update and toast
        // behind the box-id check.
        mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (event.getResId() != 0) {
                    BoxInfoEntity entity = event.getBoxInfoEntity();
                    // Only events for this box's id apply, and an event without an entity is
                    // ignored.
                    if (entity == null || !entity.getBoxId().equals(userBoxInfo.getBoxId())) //判断机器ID是否一样
                        return;

                    mEventHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            // Only the two views are renamed here; userBoxInfo keeps its previous
                            // name.
                            mViewDataBinding.tvBoxName.setText(entity.getName());
                            mViewDataBinding.tvTitle.setText(entity.getName());
                            SimpleToast.show(mReference.get(), event.getResId());
                        }

                    });
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases the tap guard each time the screen resumes, so rename, camera and gallery taps
        // work again, for example after returning from the launched screen.
        mIsResumed = false;
    }
}
