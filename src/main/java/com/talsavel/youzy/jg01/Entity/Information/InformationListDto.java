/*
 * Plain data holder for one list item: id, store, title, summary, keywords, hit count, type,
 * author, picture, sort order and creation time. Each field has a getter and setter that only
 * reads or writes it.
 */
package com.talsavel.youzy.jg01.Entity.Information;

/**
 * File Name : InformationListDto
 */

public class InformationListDto {

    private int Id;
    private int StoreId;
    private String Title;
    private String Summary;
    private String Keywords;
    /**
     * Hits is a plain int counter; nothing here increments it, so it keeps whatever value was set.
     */
    private int Hits;
    private int TypeId;
    private String Author;
    /**
     * The picture is held both as a URL string and as a numeric id, and this class does not keep
     * them in step.
     */
    private String PicUrl;
    private int PicId;
    private int Sort;
    /**
     * CreationTime is unparsed text, not a date.
     */
    private String CreationTime;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getStoreId() {
        return StoreId;
    }

    public void setStoreId(int StoreId) {
        this.StoreId = StoreId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String Keywords) {
        this.Keywords = Keywords;
    }

    public int getHits() {
        return Hits;
    }

    public void setHits(int Hits) {
        this.Hits = Hits;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public int getPicId() {
        return PicId;
    }

    public void setPicId(int PicId) {
        this.PicId = PicId;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }
}
