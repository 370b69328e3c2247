/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 设置事件
 */
@SuppressWarnings("deprecation")
public class SettingEvent implements BaseEvent {

    public SettingEvent() {
    }
}
