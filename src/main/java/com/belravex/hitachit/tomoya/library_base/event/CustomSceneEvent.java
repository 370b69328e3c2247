/*
 * Carries no data, and unlike the other events it does not implement BaseEvent.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 自定义场景事件
 */
public class CustomSceneEvent {

    public CustomSceneEvent() {
    }
}
