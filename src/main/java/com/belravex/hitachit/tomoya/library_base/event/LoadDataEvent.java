/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 加载数据事件
 */
@SuppressWarnings("all")
public class LoadDataEvent implements BaseEvent{
    public LoadDataEvent() {
    }
}
