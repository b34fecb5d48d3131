/*
 * Carries search keywords, a province id and the paging values as four strings; the page index and
 * size are strings, not ints, so no numeric checks happen here.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class SchoolBody {

    private String KeyWords;
    private String ProvinceId;
    private String PageIndex;
    private String PageSize;

    public SchoolBody(String KeyWords, String ProvinceId, String PageIndex, String PageSize) {
        this.KeyWords = KeyWords;
        this.ProvinceId = ProvinceId;
        this.PageIndex = PageIndex;
        this.PageSize = PageSize;
    }
}
