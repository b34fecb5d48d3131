/*
 * Holds the same code and message pair as HttpResult but has no data field, for results that carry
 * no payload.
 */
package com.talsavel.youzy.jg01.Entity;

public class HttpResultMessage {

    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
