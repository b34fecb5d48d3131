/*
 * A mutable holder of four strings: provinces, province ids, a domain name and a Weixin app id.
 * Provinces and ProvinceIds are each a single String rather than a list, and this class does no
 * splitting of them.
 */
package com.talsavel.youzy.jg01.Entity;

public class ConfigDto {

    private String Provinces;
    private String ProvinceIds;
    private String DomainName;
    private String WeixinAppId;

    public String getProvinces() {
        return Provinces;
    }

    public void setProvinces(String provinces) {
        Provinces = provinces;
    }

    public String getProvinceIds() {
        return ProvinceIds;
    }

    public void setProvinceIds(String provinceIds) {
        ProvinceIds = provinceIds;
    }

    public String getDomainName() {
        return DomainName;
    }

    public void setDomainName(String domainName) {
        DomainName = domainName;
    }

    public String getWeixinAppId() {
        return WeixinAppId;
    }

    public void setWeixinAppId(String weixinAppId) {
        WeixinAppId = weixinAppId;
    }
}
