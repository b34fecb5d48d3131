/*
 * Holds one service record: a name and type number, two int prices, a general description with
 * separate PC and app variants, a main picture, six numbered description pictures and an int sort
 * key. Every member is a plain getter and setter pair, with no parsing or checks. Unlike
 * SerivcesDto, it implements neither Parcelable nor Serializable, so it can't be put into an
 * Android Bundle as a single object.
 */
package com.talsavel.youzy.jg01.Entity.Service;

public class SerivceInfoDto {

    private int Id;
    private String Name;
    private int BigType;
    /**
     * BasePrice and RealPrice are plain ints with no unit or limit enforced; nothing here keeps
     * RealPrice at or below BasePrice or computes one from the other.
     */
    private int BasePrice;
    private int RealPrice;
    private String Description;
    private String ServiceUrl;
    private String PicUrl;
    /**
     * The six picture fields are separate members rather than a list, so code that shows them must
     * call each getter in turn and skip the slots still null.
     */
    private String DescPicUrl1;
    private String DescPicUrl2;
    private String DescPicUrl3;
    private String DescPicUrl4;
    private String DescPicUrl5;
    private String DescPicUrl6;
    /**
     * PCDescription and APPDescription are independent of Description; setting one leaves the
     * others untouched.
     */
    private String PCDescription;
    private String APPDescription;
    /**
     * Sort is only stored: the class defines no Comparable, so any ordering by it is up to the
     * caller.
     */
    private int Sort;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getBigType() {
        return BigType;
    }

    public void setBigType(int BigType) {
        this.BigType = BigType;
    }

    public int getBasePrice() {
        return BasePrice;
    }

    public void setBasePrice(int BasePrice) {
        this.BasePrice = BasePrice;
    }

    public int getRealPrice() {
        return RealPrice;
    }

    public void setRealPrice(int RealPrice) {
        this.RealPrice = RealPrice;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getServiceUrl() {
        return ServiceUrl;
    }

    public void setServiceUrl(String ServiceUrl) {
        this.ServiceUrl = ServiceUrl;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public String getDescPicUrl1() {
        return DescPicUrl1;
    }

    public void setDescPicUrl1(String DescPicUrl1) {
        this.DescPicUrl1 = DescPicUrl1;
    }

    public String getDescPicUrl2() {
        return DescPicUrl2;
    }

    public void setDescPicUrl2(String DescPicUrl2) {
        this.DescPicUrl2 = DescPicUrl2;
    }

    public String getDescPicUrl3() {
        return DescPicUrl3;
    }

    public void setDescPicUrl3(String DescPicUrl3) {
        this.DescPicUrl3 = DescPicUrl3;
    }

    public String getDescPicUrl4() {
        return DescPicUrl4;
    }

    public void setDescPicUrl4(String DescPicUrl4) {
        this.DescPicUrl4 = DescPicUrl4;
    }

    public String getDescPicUrl5() {
        return DescPicUrl5;
    }

    public void setDescPicUrl5(String DescPicUrl5) {
        this.DescPicUrl5 = DescPicUrl5;
    }

    public String getDescPicUrl6() {
        return DescPicUrl6;
    }

    public void setDescPicUrl6(String DescPicUrl6) {
        this.DescPicUrl6 = DescPicUrl6;
    }

    public String getPCDescription() {
        return PCDescription;
    }

    public void setPCDescription(String PCDescription) {
        this.PCDescription = PCDescription;
    }

    public String getAPPDescription() {
        return APPDescription;
    }

    public void setAPPDescription(String APPDescription) {
        this.APPDescription = APPDescription;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }
}
