/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 添加场景事件
 */
@SuppressWarnings("deprecation")
public class SceneAddEvent implements BaseEvent {
    public SceneAddEvent() {
    }
}
