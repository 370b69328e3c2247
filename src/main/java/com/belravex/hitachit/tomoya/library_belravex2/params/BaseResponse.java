package com.belravex.hitachit.tomoya.library_belravex2.params;

import java.io.Serializable;

/**
 * The server's answer envelope: a business code with its message, the data, and the token a login
 * hands out. success is true whenever the server handled the request, whatever its code (the
 * callers branch on 1000, 1002, 1006, 5000 and others on that path); a request it could not read
 * comes back with success false. A box's config/response comes in the same envelope, with the MD5
 * of its authCode.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private String token;
    /**
     * Not the business outcome: a handled request keeps success true whatever its code, so callers
     * still branch on code, e.g. 1000 or 5000.
     */
    private boolean success;
    private String authCode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getAuthCode() {
        return authCode;
    }
}
