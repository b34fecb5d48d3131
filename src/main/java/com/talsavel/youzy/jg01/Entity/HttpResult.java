/*
 * A generic envelope holding an int code, a message and a data value of type T, so one class wraps
 * any payload type; every field has a getter and a setter.
 */
package com.talsavel.youzy.jg01.Entity;

public class HttpResult<T> {

    private int Code;
    private String Message;
    private T Data;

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

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
