/*
 * Mutable event holding one integer upload value, set by the constructor and readable or
 * replaceable afterwards.
 */
package cn.finalteam.rxgalleryfinal.ui.event;

public class MediaGridEvent {
    private int upload = 0;

    public MediaGridEvent(int _upload) {
        upload = _upload;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int _upload) {
        upload = _upload;
    }


}
