/*
 * Input callback: onInputChanged must be implemented; onInputFinished does nothing by default.
 */
package com.belravex.hitachit.tomoya.library_widget.watcher;

public abstract class OnInputListener {

    public abstract void onInputChanged(String code);

    public void onInputFinished(String code) {

    }
}
