/*
 * Bundles a store id, a year and a month, all as strings, set once through the constructor with no
 * getters.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class CalendarBody {

    private String StoreId;
    private String Year;
    private String Month;

    public CalendarBody(String StoreId, String Year, String Month) {
        this.StoreId = StoreId;
        this.Year = Year;
        this.Month = Month;
    }
}
