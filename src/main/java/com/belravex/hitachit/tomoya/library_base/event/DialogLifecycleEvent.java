/*
 * Same shape as DialogEvent but a separate type, so subscribers can tell base-dialog lifecycle
 * changes apart from other dialog events.
 */
package com.belravex.hitachit.tomoya.library_base.event;

/**
 * 基类Dialog生命周期事件
 */

@SuppressWarnings("all")
public class DialogLifecycleEvent implements BaseEvent {
    private boolean isDialogShow = false;

    public DialogLifecycleEvent(boolean isDialogShow) {
        this.isDialogShow = isDialogShow;
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }
}
