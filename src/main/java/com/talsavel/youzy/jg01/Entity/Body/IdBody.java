/*
 * Wraps a single Id string that is set only through the constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class IdBody {

    private String Id;

    public IdBody(String Id) {
        this.Id = Id;
    }
}
