/*
 * Holds a box's reply to a command: the result code with its message, and the MD5 authCode.
 */
package com.belravex.hitachit.tomoya.library_belravex2.params;

/**
 * A box's answer on a ".../response" topic: {"code":1001,"msg":"AirSuccess","authCode":"<md5>"}.
 */
public class MqttResponse {
    private int code;
    private String msg;
    private String authCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAuthCode() {
        return authCode;
    }
}
