// Stand-in for the MNScanner QR library (com.google.zxing.client.android, not served here): binds
// the caller's own view laid over the camera.
package com.google.zxing.client.android.other;

import android.view.View;

public interface MNCustomViewBindCallback {
    void onBindView(View customView);
}
