/*
 * Plain data holder for one banner entry: its store, title and picture, link addresses, status,
 * sort order and audit fields. Each field has a getter and setter that only reads or writes it.
 * Nothing is checked or converted, so a value left unset stays at the Java default: 0 for ints,
 * false for booleans and null for strings.
 */
package com.talsavel.youzy.jg01.Entity.Home;

/**
 * File Name : bannerDto
 */


public class bannerDto {

    /**
     * StoreId is a number, while Store further down is text; the two are kept separately and not
     * linked by this class.
     */
    private int StoreId;
    private String Title;
    private int PictureId;
    private String PictureUrl;
    private String Introduction;
    /**
     * DeviceType is stored as a raw int next to three separate link fields. This class does not
     * pick a link by device; that choice is left to whoever reads it.
     */
    private int DeviceType;
    private String LinkUrl;
    private String AndroidUrl;
    private String IosUrl;
    private boolean Status;
    /**
     * Sort is only stored and nothing here orders banners, so a list keeps whatever order it was
     * built in unless the caller sorts it.
     */
    private int Sort;
    private String Store;
    /**
     * IsDeleted defaults to false, so a banner whose value was never set reads as not deleted; its
     * getter is named isIsDeleted.
     */
    private boolean IsDeleted;
    private String DeleterUserId;
    /**
     * All times are kept as unparsed strings, so comparing or formatting them needs parsing first.
     */
    private String DeletionTime;
    private String LastModificationTime;
    private String LastModifierUserId;
    private String CreationTime;
    private String CreatorUserId;
    /**
     * Id is 0 when never set, which can't be told apart from a real 0.
     */
    private int Id;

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

    public int getPictureId() {
        return PictureId;
    }

    public void setPictureId(int PictureId) {
        this.PictureId = PictureId;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
    }

    public String getAndroidUrl() {
        return AndroidUrl;
    }

    public void setAndroidUrl(String AndroidUrl) {
        this.AndroidUrl = AndroidUrl;
    }

    public String getIosUrl() {
        return IosUrl;
    }

    public void setIosUrl(String IosUrl) {
        this.IosUrl = IosUrl;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getStore() {
        return Store;
    }

    public void setStore(String Store) {
        this.Store = Store;
    }

    public boolean isIsDeleted() {
        return IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public String getDeleterUserId() {
        return DeleterUserId;
    }

    public void setDeleterUserId(String DeleterUserId) {
        this.DeleterUserId = DeleterUserId;
    }

    public String getDeletionTime() {
        return DeletionTime;
    }

    public void setDeletionTime(String DeletionTime) {
        this.DeletionTime = DeletionTime;
    }

    public String getLastModificationTime() {
        return LastModificationTime;
    }

    public void setLastModificationTime(String LastModificationTime) {
        this.LastModificationTime = LastModificationTime;
    }

    public String getLastModifierUserId() {
        return LastModifierUserId;
    }

    public void setLastModifierUserId(String LastModifierUserId) {
        this.LastModifierUserId = LastModifierUserId;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public String getCreatorUserId() {
        return CreatorUserId;
    }

    public void setCreatorUserId(String CreatorUserId) {
        this.CreatorUserId = CreatorUserId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }
}
