/*
 * Declares one callback with no arguments, onSuccess, for the receive side.
 */
package com.belravex.hitachit.tomoya.library.task.receive;

public interface ReceiveTaskListener {
    void onSuccess();
}
