// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served here): told of the cropped
// picture; isActivityFinish says whether the picker closes after the crop.
package cn.finalteam.rxgalleryfinal.ui.base;

import android.app.Activity;

import java.io.File;

public interface IRadioImageCheckedListener {
    void cropAfter(Activity activity, File file);

    boolean isActivityFinish();
}
