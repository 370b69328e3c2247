/*
 * Handles a click on a device control inside a scene. It works out a state from how far the
 * clicked view's id lies above the parent device's did. It then hands that state, with the scene
 * id, position, both devices and the two maps it was built with, to
 * UIHelper.updateSceneDeviceState.
 */
package com.belravex.hitachit.tomoya.module_home.utils;

import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class  DeviceClickListener implements View.OnClickListener {
    public final TextView nameView;
    public final WeakReference activityRef;
    public final TextView statusView;
    public final TextView valueView;
    public final String sceneId;
    public final int position;
    public final DeviceEntity device;
    public final DeviceEntity parentDevice;
    public final ArrayMap attrMap;
    public final HashMap deviceMap;
    public final ClickMapCallBack callback;

    public DeviceClickListener(TextView nameView, WeakReference activityRef, TextView statusView,
                               TextView valueView, String sceneId, int position, DeviceEntity device,
                               DeviceEntity parentDevice, ArrayMap arrayMap, HashMap deviceMap, ClickMapCallBack callback) {
        this.nameView = nameView;
        this.activityRef = activityRef;
        this.statusView = statusView;
        this.valueView = valueView;
        this.sceneId = sceneId;
        this.position = position;
        this.device = device;
        this.parentDevice = parentDevice;
        this.attrMap = arrayMap;
        this.deviceMap = deviceMap;
        this.callback = callback;
    }


    @Override
    public final void onClick(View v) {
        // The offset is the view id minus the parent device's did. For example, did 3000 and view
        // id 4210 give 1210, which maps to state 1.
        int offset = v.getId() - (int) parentDevice.getDid();
        // Only offsets 1210 and 1220 have their own states. Any other view id, including one not
        // built from this did, falls through to state 2.
        int state = offset == 1210 ? 1 : offset == 1220 ? 0 : 2;
        UIHelper.updateSceneDeviceState(sceneId, state, position, parentDevice, device, attrMap, deviceMap, callback);
    }
}
