package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 错误事件: the string resource of the error to show.
 */
public class ErrorEvent implements BaseEvent {

    /**
     * A string resource id, not text; it needs a Context to turn into words.
     */
    private int resId;

    public ErrorEvent(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
