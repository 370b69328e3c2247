// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served here): the picture picked
// in the single-picture picker.
package cn.finalteam.rxgalleryfinal.rxbus.event;

import java.io.File;

public class ImageRadioResultEvent {
    private final File result;

    public ImageRadioResultEvent(File result) {
        this.result = result;
    }

    public File getResult() {
        return result;
    }
}
