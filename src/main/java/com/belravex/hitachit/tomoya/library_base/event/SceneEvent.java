/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 场景事件
 */
@SuppressWarnings("deprecation")
public class SceneEvent implements BaseEvent {
    public SceneEvent() {
    }
}
