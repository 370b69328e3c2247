// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served here): takes a photo with
// the device's camera app (request 1111) and crops it to a square, telling the crop listener.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

public class SimpleRxGalleryFinal {

    private static final int TAKE_PHOTO = 1111;
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener listener;
    private File photo;

    public interface RxGalleryFinalCropListener {
        @NonNull
        Activity getSimpleActivity();

        void onCropSuccess(@Nullable Uri uri);

        void onCropError(@NonNull String errorMsg);

        void onCropCancel();
    }

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        return this;
    }

    public void openCamera() {
        Activity activity = listener.getSimpleActivity();
        photo = new File(activity.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, TAKE_PHOTO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener == null || requestCode != TAKE_PHOTO) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCropCancel();
            return;
        }
        try {
            listener.onCropSuccess(Uri.fromFile(MediaActivity.crop(listener.getSimpleActivity(), photo)));
        } catch (Exception e) {
            listener.onCropError(String.valueOf(e.getMessage()));
        }
    }
}
