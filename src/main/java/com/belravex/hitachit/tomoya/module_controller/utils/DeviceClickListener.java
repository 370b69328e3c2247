/*
 * Click handler that turns a tapped view into a device state and passes it to
 * UIHelper.updateSceneDeviceState, together with the data the listener was built with. Every field
 * is final and set once in the constructor, and onClick reads only the label, position, devices,
 * maps and callback.
 */
package com.belravex.hitachit.tomoya.module_controller.utils;

import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.belravex.hitachit.tomoya.library_base.interf.ClickMapCallBack;
import com.belravex.hitachit.tomoya.library_db.entity.DeviceEntity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 装置点击事件监听类
 */
public final class DeviceClickListener implements View.OnClickListener {

	public final int position;
	public final ArrayMap stateMap;
	public final HashMap paramMap;
	public final DeviceEntity device;
	public final DeviceEntity linkedDevice;
	public final WeakReference contextRef;
	public final String label;
	public final ClickMapCallBack callback;
	public final TextView titleView;
	public final TextView statusView;
	public final TextView valueView;

	public DeviceClickListener(TextView titleView, WeakReference contextRef, TextView statusView, TextView valueView, String label, int position, DeviceEntity device, DeviceEntity linkedDevice, ArrayMap stateMap, HashMap paramMap, ClickMapCallBack callback) {
		this.titleView = titleView;
		this.contextRef = contextRef;
		this.statusView = statusView;
		this.valueView = valueView;
		this.label = label;
		this.position = position;
		this.device = device;
		this.linkedDevice = linkedDevice;
		this.stateMap = stateMap;
		this.paramMap = paramMap;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// The state is encoded in the clicked view's id relative to the linked device's id. With a
		// linkedDevice id of 5, view id 2215 gives offset 2210 and state 1, view id 2225 gives
		// offset 2220 and state 0, and any other offset gives state 2.
		int offset = v.getId() - (int) linkedDevice.getId();
		int state = offset == 2210 ? 1 : offset == 2220 ? 0 : 2;
		UIHelper.updateSceneDeviceState(label, state, position, device, linkedDevice, stateMap, paramMap, callback);
	}
}
