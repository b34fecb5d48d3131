/*
 * Holds a store id with a page index and a page size, all three strings set in the constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class StoreIdListBody {

    private String StoreId;
    private String PageIndex;
    private String PageSize;

    public StoreIdListBody(String StoreId, String PageIndex, String PageSize) {
        this.StoreId = StoreId;
        this.PageIndex = PageIndex;
        this.PageSize = PageSize;
    }
}
