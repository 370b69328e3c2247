// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served here): opens the
// single-picture picker; the picked picture is cropped and handed to the crop listener.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.io.File;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinalApi {
    private final Activity activity;
    private IRadioImageCheckedListener cropListener;

    private RxGalleryFinalApi(Activity activity) {
        this.activity = activity;
    }

    public static RxGalleryFinalApi getInstance(Context context) {
        return new RxGalleryFinalApi((Activity) context);
    }

    public RxGalleryFinalApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> result) {
        MediaActivity.open(activity, picture -> {
            result.deliver(new ImageRadioResultEvent());
            try {
                File cropped = MediaActivity.crop(activity, picture);
                if (cropListener != null) {
                    cropListener.cropAfter(activity, cropped);
                    if (cropListener.isActivityFinish()) {
                        MediaActivity.closeScanPage();
                    }
                }
            } catch (Exception e) {
                Toast.makeText(activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
        return this;
    }

    public RxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
        return this;
    }
}
