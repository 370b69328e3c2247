package com.belravex.hitachit.tomoya.module_controller.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

/**
 * Holds one air conditioner's dialog state so that a tap on the "temperature down" button can
 * hand it back to RecyclerAdapter.onDecreaseTemperature.
 */
public final class TemperatureDownListener implements View.OnClickListener {

    public final RecyclerAdapter adapter;
    public final DeviceEntity device;
    public final TextView textView;
    /**
     * Raw ArrayMaps, passed through unchanged. The same instances are shared with the adapter.
     */
    public final ArrayMap deviceAttrs;
    public final ArrayMap attrMap;

    /**
     * Keeps the references passed at bind time. The maps are the same instances, so the adapter
     * sees any change made to them before the click.
     */
    public TemperatureDownListener(RecyclerAdapter adapter, DeviceEntity device, TextView textView, ArrayMap deviceAttrs, ArrayMap attrMap) {
        this.adapter = adapter;
        this.device = device;
        this.textView = textView;
        this.deviceAttrs = deviceAttrs;
        this.attrMap = attrMap;
    }

    @Override
    public final void onClick(View v) {
        // Also passes the clicked view, so the adapter knows which view fired the click.
        adapter.onDecreaseTemperature(this.device, this.textView, this.deviceAttrs, this.attrMap, v);
    }
}
