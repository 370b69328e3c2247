// Stand-in for the MNScanner QR library (com.google.zxing.client.android, not served here): the
// scan page's settings. Only the custom view over the camera is used; the builder's other settings
// (colours, laser, beep, zoom, album, light) are taken as the callers give them and not used.
package com.google.zxing.client.android.model;

import com.google.zxing.client.android.other.MNCustomViewBindCallback;

public class MNScanConfig {

    public enum LaserStyle {
        Line, Grid
    }

    private int customShadeViewLayoutID;
    private MNCustomViewBindCallback customViewBindCallback;

    public int getCustomShadeViewLayoutID() {
        return customShadeViewLayoutID;
    }

    public MNCustomViewBindCallback getCustomViewBindCallback() {
        return customViewBindCallback;
    }

    public static class Builder {
        private final MNScanConfig config = new MNScanConfig();

        /**
         * Every setter from here down to setSupportMultiQRCode returns the builder and drops its
         * argument, while the library's builder keeps these flags, colours and sizes for its scan
         * page to use; only setCustomShadeViewLayoutID stores anything here.
         */
        public Builder isShowVibrate(boolean show) {
            return this;
        }

        public Builder isShowBeep(boolean show) {
            return this;
        }

        public Builder isShowPhotoAlbum(boolean show) {
            return this;
        }

        public Builder isShowLightController(boolean show) {
            return this;
        }

        public Builder setBgColor(String color) {
            return this;
        }

        public Builder setLaserStyle(LaserStyle style) {
            return this;
        }

        public Builder setScanColor(String color) {
            return this;
        }

        public Builder setSupportZoom(boolean support) {
            return this;
        }

        public Builder isShowZoomController(boolean show) {
            return this;
        }

        public Builder setFullScreenScan(boolean fullScreen) {
            return this;
        }

        public Builder isShowResultPoint(boolean show) {
            return this;
        }

        public Builder setResultPointConfigs(int size, int strokeWidth, int radius, String strokeColor, String color) {
            return this;
        }

        public Builder setSupportMultiQRCode(boolean support) {
            return this;
        }

        public Builder setCustomShadeViewLayoutID(int layoutId, MNCustomViewBindCallback callback) {
            config.customShadeViewLayoutID = layoutId;
            config.customViewBindCallback = callback;
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
