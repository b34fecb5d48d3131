/*
 * Wraps one StoreId string given at construction, with no accessors.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class StoreIdBody {

    private String StoreId;

    public StoreIdBody(String StoreId) {
        this.StoreId = StoreId;
    }
}
