/*
 * Event carrying the key code and KeyEvent of a key press to a subscriber; both values can be
 * replaced after construction.
 */
package com.belravex.hitachit.tomoya.library_base.event;

import android.view.KeyEvent;

@SuppressWarnings("all")
public class BackKeyEvent implements BaseEvent{
    private int keyCode;
    private KeyEvent event;

    public BackKeyEvent(int keyCode, KeyEvent event) {
        this.keyCode = keyCode;
        this.event = event;
    }

    public KeyEvent getEvent() {
        return event;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public void setEvent(KeyEvent event) {
        this.event = event;
    }

    public void setKeyCode(int keyCode) {
        this.keyCode = keyCode;
    }
}
