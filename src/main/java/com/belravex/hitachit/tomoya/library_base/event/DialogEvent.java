/*
 * Event carrying a single flag for whether a dialog is showing; the flag can be changed after
 * construction.
 */
package com.belravex.hitachit.tomoya.library_base.event;

@SuppressWarnings("all")
public class DialogEvent implements BaseEvent{
    private boolean isDialogShow = false;

    public DialogEvent(boolean isDialogShow) {
        this.isDialogShow = isDialogShow;
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }
}
