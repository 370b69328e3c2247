/*
 * Click handler for one device row: it keeps the adapter, the device, a text view and two maps
 * given at construction, and passes them with the clicked view to the adapter's onDecreaseClick.
 */
package com.belravex.hitachit.tomoya.module_home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.belravex.hitachit.tomoya.library_db.entity.UserDevice;

public final class DeviceClickListener implements View.OnClickListener {

    public final RecyclerAdapter adapter;
    public final UserDevice device;
    public final TextView textView;
    public final ArrayMap sceneMap;
    public final ArrayMap deviceMap;

    public DeviceClickListener(RecyclerAdapter adapter, UserDevice device, TextView textView, ArrayMap sceneMap, ArrayMap deviceMap) {
        this.adapter = adapter;
        this.device = device;
        this.textView = textView;
        this.sceneMap = sceneMap;
        this.deviceMap = deviceMap;
    }

    @Override
    public final void onClick(View v) {
        // Uses the values captured when this listener was created, not whatever the row shows at
        // click time.
        adapter.onDecreaseClick(this.device, this.textView, this.sceneMap, this.deviceMap, v);
    }
}
