/*
 * Carries no data; posting the type itself is the signal.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * home事件
 */
@SuppressWarnings("all")
public class HomeEvent implements BaseEvent{

    public HomeEvent() {

    }
}
