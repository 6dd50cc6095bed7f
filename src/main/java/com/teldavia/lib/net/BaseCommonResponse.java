package com.teldavia.lib.net;

/**
 * Envelope of every business API response: {"code": 0, "msg": "...", "data": ...}.
 */
public class BaseCommonResponse {
    private Integer code;
    private String msg;
    private Object data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
