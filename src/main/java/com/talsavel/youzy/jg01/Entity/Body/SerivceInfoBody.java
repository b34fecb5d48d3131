/*
 * Wraps one Id string given at construction, with no accessors.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class SerivceInfoBody {

    private String Id;

    public SerivceInfoBody(String Id) {
        this.Id = Id;
    }
}
