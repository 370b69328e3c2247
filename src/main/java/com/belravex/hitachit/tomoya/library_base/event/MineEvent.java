/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * Mine事件
 */
@SuppressWarnings("deprecation")
public class MineEvent implements BaseEvent{

    public MineEvent() {
    }
}
