/*
 * Holds a box's data-change notice: which box sent it, the command that changed its data, and the
 * MD5 authCode; it has only getters.
 */
package com.belravex.hitachit.tomoya.library_belravex2.params;

/**
 * A box's "dataChange_Response": {"authCode":"<md5>","boxId":"...","command":"com.wit.scene.add"}.
 */
public class DataChange {
    private String authCode;
    private String boxId;
    private String command;

    public String getAuthCode() {
        return authCode;
    }

    public String getBoxId() {
        return boxId;
    }

    public String getCommand() {
        return command;
    }
}
