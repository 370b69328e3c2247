// Stand-in for the MNScanner QR library (com.google.zxing.client.android, not served here). The
// camera is a device: what it sees is handed to it with showToCamera(payload), which prints the
// payload as a QR code image the way the box's label carries it. A scan opens the library's scan
// page, ScanActivity, started from the caller (which works from any thread); the page shows the
// caller's view over the camera, reads the QR code in the camera's picture with zxing's core and
// returns its text through the callback once the page is gone (0 with INTENT_KEY_RESULT_SUCCESS); a
// picture without a QR code ends with 1 and INTENT_KEY_RESULT_ERROR, closing the page with 2 (cancel).
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

public class MNScanManager {

    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";

    private static BitMatrix cameraPicture;
    private static boolean lightOn;
    static MNScanConfig scanConfig;
    private static Activity scanPage;
    private static MNScanCallback scanCallback;
    private static Runnable result;

    /**
     * Puts a QR code carrying payload in front of the camera; an open scan page reads it at once.
     */
    public static void showToCamera(String payload) {
        try {
            cameraPicture = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 200, 200);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        new Handler(Looper.getMainLooper()).post(MNScanManager::readPicture);
    }

    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        scanConfig = config;
        scanCallback = callback;
        activity.startActivity(new Intent(activity, ScanActivity.class));
    }

    /** The scan page shows: a picture already before the camera is read at once. */
    static void opened(Activity page) {
        scanPage = page;
        new Handler(Looper.getMainLooper()).post(MNScanManager::readPicture);
    }

    private static void readPicture() {
        if (scanPage == null || cameraPicture == null) {
            return;
        }
        int width = cameraPicture.getWidth();
        int height = cameraPicture.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = cameraPicture.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        cameraPicture = null;
        Intent data = new Intent();
        int resultCode;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            data.putExtra(INTENT_KEY_RESULT_SUCCESS, new QRCodeReader().decode(bitmap).getText());
            resultCode = 0;
        } catch (Exception e) {
            data.putExtra(INTENT_KEY_RESULT_ERROR, String.valueOf(e));
            resultCode = 1;
        }
        finish(resultCode, data);
    }

    private static void finish(int resultCode, Intent data) {
        MNScanCallback callback = scanCallback;
        scanCallback = null;
        result = () -> callback.onActivityResult(resultCode, data);
        scanPage.finish();
        scanPage = null;
    }

    /** The scan page is gone: its result reaches the caller's callback, as a screen's result does. */
    static void closed() {
        if (result != null) {
            Runnable delivered = result;
            result = null;
            delivered.run();
        }
    }

    public static void closeScanPage() {
        if (scanPage != null) {
            finish(2, new Intent());
        }
    }

    public static boolean isLightOn() {
        return lightOn;
    }

    public static void openScanLight() {
        // Only the flag changes in this stub; in the MNScanner library, this call switches on the
        // camera's light on the scan page.
        lightOn = true;
    }

    public static void closeScanLight() {
        lightOn = false;
    }

    /**
     * The album holds no pictures here; the page stays on the camera.
     */
    public static void openAlbumPage() {
    }
}
