/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 跳转登录事件
 */
@SuppressWarnings("deprecation")
public class ToLoginEvent implements BaseEvent{
    public ToLoginEvent() {
    }
}
