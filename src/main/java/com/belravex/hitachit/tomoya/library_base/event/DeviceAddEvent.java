/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 添加设备事件
 */
@SuppressWarnings("deprecation")
public class DeviceAddEvent implements BaseEvent{
    public DeviceAddEvent() {
    }
}
