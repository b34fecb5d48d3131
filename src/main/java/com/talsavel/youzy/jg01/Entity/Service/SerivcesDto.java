/*
 * Holds one service summary and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens all seventeen fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the entry point the platform calls to rebuild single
 * instances and arrays. The getters and setters only store and return values.
 */
package com.talsavel.youzy.jg01.Entity.Service;

import android.os.Parcel;
import android.os.Parcelable;

public class SerivcesDto implements Parcelable {

    private int Id;
    private String Name;
    private int BigType;
    private String BigTypeName;
    /**
     * Price sits beside BasePrice and RealPrice with no link between them; each setter stores only
     * its own value.
     */
    private int Price;
    private int BasePrice;
    private int RealPrice;
    private int OrderCount;
    private int Sort;
    private String ServiceUrl;
    private String PicUrl;
    private String DescPicUrl1;
    private String DescPicUrl2;
    private String DescPicUrl3;
    private String DescPicUrl4;
    private String DescPicUrl5;
    private String DescPicUrl6;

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

    public String getBigTypeName() {
        return BigTypeName;
    }

    public void setBigTypeName(String BigTypeName) {
        this.BigTypeName = BigTypeName;
    }

    public int getPrice() {
        return Price;
    }

    public void setPrice(int Price) {
        this.Price = Price;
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

    public int getOrderCount() {
        return OrderCount;
    }

    public void setOrderCount(int OrderCount) {
        this.OrderCount = OrderCount;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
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

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: ints go through writeInt and Strings through
        // writeString, matching the constructor line for line. A Parcel carries no field names, so
        // a field added here but not read in the same slot there shifts every later read. For
        // example, inserting a writeInt before Name would make the constructor read Name from that
        // int's bytes.
        dest.writeInt(this.Id);
        // writeString accepts null and readString gives null back, so String fields that were
        // never set come through the round trip as null.
        dest.writeString(this.Name);
        dest.writeInt(this.BigType);
        dest.writeString(this.BigTypeName);
        dest.writeInt(this.Price);
        dest.writeInt(this.BasePrice);
        dest.writeInt(this.RealPrice);
        dest.writeInt(this.OrderCount);
        dest.writeInt(this.Sort);
        dest.writeString(this.ServiceUrl);
        dest.writeString(this.PicUrl);
        dest.writeString(this.DescPicUrl1);
        dest.writeString(this.DescPicUrl2);
        dest.writeString(this.DescPicUrl3);
        dest.writeString(this.DescPicUrl4);
        dest.writeString(this.DescPicUrl5);
        dest.writeString(this.DescPicUrl6);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * one keeps plain construction with setters available.
     */
    public SerivcesDto() {
    }

    /**
     * Being protected, it is reachable only from CREATOR, subclasses and the package. It must read
     * exactly the types and order that writeToParcel wrote, starting at this object's first field.
     */
    protected SerivcesDto(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.BigType = in.readInt();
        this.BigTypeName = in.readString();
        this.Price = in.readInt();
        this.BasePrice = in.readInt();
        this.RealPrice = in.readInt();
        this.OrderCount = in.readInt();
        this.Sort = in.readInt();
        this.ServiceUrl = in.readString();
        this.PicUrl = in.readString();
        this.DescPicUrl1 = in.readString();
        this.DescPicUrl2 = in.readString();
        this.DescPicUrl3 = in.readString();
        this.DescPicUrl4 = in.readString();
        this.DescPicUrl5 = in.readString();
        this.DescPicUrl6 = in.readString();
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild this type, so
     * renaming it or making it non-static makes unparcelling fail at runtime.
     */
    public static final Parcelable.Creator<SerivcesDto> CREATOR = new Parcelable.Creator<SerivcesDto>() {
        @Override
        public SerivcesDto createFromParcel(Parcel source) {
            return new SerivcesDto(source);
        }

        @Override
        public SerivcesDto[] newArray(int size) {
            // Only allocates the array; every slot starts null and is filled by the caller.
            return new SerivcesDto[size];
        }
    };
}
