// Stand-in for the MNScanner QR library (com.google.zxing.client.android, not served here): its
// scan page, a screen of its own over the camera, declared in the app's manifest as the library's
// manifest would merge it. It shows the custom view of the caller's MNScanConfig and hands itself
// to MNScanManager, which reads the camera's picture and closes it; once it is gone, the caller's
// callback gets the result.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.zxing.client.android.model.MNScanConfig;

public class ScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MNScanConfig config = MNScanManager.scanConfig;
        if (config.getCustomShadeViewLayoutID() != 0) {
            View customView = LayoutInflater.from(this).inflate(config.getCustomShadeViewLayoutID(), null);
            setContentView(customView);
            if (config.getCustomViewBindCallback() != null) {
                config.getCustomViewBindCallback().onBindView(customView);
            }
        }
        MNScanManager.opened(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MNScanManager.closed();
    }
}
