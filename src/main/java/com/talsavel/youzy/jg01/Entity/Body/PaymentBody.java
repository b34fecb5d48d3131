/*
 * Holds the ten values of a payment request as strings, all set at once by the constructor and
 * readable or changeable through getters and setters. Numbers such as Price and Quantity are kept
 * as text, so formatting them is left to the caller.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * File Name : PaymentBody
 */

public class PaymentBody {

    /**
     * Arguments are taken in the same order as the fields below. Since all ten are strings,
     * swapping two of them still compiles and only shows up in the stored values. There is no
     * no-argument constructor, so every instance is built with all ten values given, though any of
     * them may be null.
     */
    public PaymentBody(String BusinessType, String StoreId, String StudentId, String Price, String Quantity, String ReturnUrl, String Test, String ServiceIds, String PayChannel, String Source) {
        this.BusinessType = BusinessType;
        this.StoreId = StoreId;
        this.StudentId = StudentId;
        this.Price = Price;
        this.Quantity = Quantity;
        this.ReturnUrl = ReturnUrl;
        this.Test = Test;
        this.ServiceIds = ServiceIds;
        this.PayChannel = PayChannel;
        this.Source = Source;
    }

    /**
     * 业务类型
     */
    private String BusinessType;
    /**
     * 门店Id
     */
    private String StoreId;
    /**
     * 学生Id
     */
    private String StudentId;
    /**
     * 交易金额
     */
    private String Price;
    /**
     * 交易数量
     */
    private String Quantity;
    /**
     * 完成交易后的返回页面
     */
    private String ReturnUrl;
    /**
     * 是否测试
     */
    private String Test;
    /**
     * 所选产品
     */
    private String ServiceIds;
    /**
     * 支付渠道
     */
    private String PayChannel;
    /**
     * 数据来源
     */
    private String Source;

    /**
     * Getters and setters only read or write their field; none validates or converts the value.
     */
    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String BusinessType) {
        this.BusinessType = BusinessType;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getQuantity() {
        return Quantity;
    }

    public void setQuantity(String Quantity) {
        this.Quantity = Quantity;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public void setReturnUrl(String ReturnUrl) {
        this.ReturnUrl = ReturnUrl;
    }

    public String getTest() {
        return Test;
    }

    public void setTest(String Test) {
        this.Test = Test;
    }

    public String getServiceIds() {
        return ServiceIds;
    }

    public void setServiceIds(String ServiceIds) {
        this.ServiceIds = ServiceIds;
    }

    public String getPayChannel() {
        return PayChannel;
    }

    public void setPayChannel(String PayChannel) {
        this.PayChannel = PayChannel;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }
}
