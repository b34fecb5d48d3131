/*
 * Holds one school's detail record in mutable fields, with a getter and setter for each field and
 * a nested UniversityListDto for the college summary. Nothing is checked or derived: each getter
 * returns exactly what its setter stored. The int fields read 0 until set, and the String and
 * object fields read null. Because the class is Serializable, default Java serialization writes
 * every field, College included.
 */
package com.talsavel.youzy.jg01.Entity.School;

import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the College object, so UniversityListDto must itself be
 * Serializable or writeObject throws NotSerializableException.
 */
public class SchoolJJDto implements Serializable {

    /**
     * The int fields default to 0, so a stored 0 looks the same as a value that was never set.
     */
    private int NumberOfStudents;
    private int PointsOfShuo;
    private int PointsOfBo;
    private int TypeId;
    private String Code;
    private String Creation;
    private String WebSite;
    private String AdmissionsWebSite;
    private String AdmissionsEmail;
    private String Address;
    private String Phone;
    private String Introduction;
    private String Classify;
    private String Belong;
    /**
     * FacultyCount, FeatureMajorCount, EmploymentRate and SexualRatio are kept as text, so any
     * caller that needs a number must parse it and handle null or non-numeric values.
     */
    private String FacultyCount;
    private String FeatureMajorCount;
    private String EmploymentRate;
    private String SexualRatio;
    private String BannerUrl;

    /**
     * setCollege stores the reference as given and getCollege returns that same reference, so
     * changes made through it are seen by every holder.
     */
    private UniversityListDto College;

    public UniversityListDto getCollege() {
        return College;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment writes the field;
     * the setters that use this. do so because their parameters shadow the fields exactly.
     */
    public void setCollege(UniversityListDto college) {
        College = college;
    }

    public String getBannerUrl() {
        return BannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCreation() {
        return Creation;
    }

    public void setCreation(String Creation) {
        this.Creation = Creation;
    }

    public String getWebSite() {
        return WebSite;
    }

    public void setWebSite(String WebSite) {
        this.WebSite = WebSite;
    }

    public String getAdmissionsWebSite() {
        return AdmissionsWebSite;
    }

    public void setAdmissionsWebSite(String AdmissionsWebSite) {
        this.AdmissionsWebSite = AdmissionsWebSite;
    }

    public String getAdmissionsEmail() {
        return AdmissionsEmail;
    }

    public void setAdmissionsEmail(String AdmissionsEmail) {
        this.AdmissionsEmail = AdmissionsEmail;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public int getNumberOfStudents() {
        return NumberOfStudents;
    }

    public void setNumberOfStudents(int NumberOfStudents) {
        this.NumberOfStudents = NumberOfStudents;
    }

    public int getPointsOfShuo() {
        return PointsOfShuo;
    }

    public void setPointsOfShuo(int PointsOfShuo) {
        this.PointsOfShuo = PointsOfShuo;
    }

    public int getPointsOfBo() {
        return PointsOfBo;
    }

    public void setPointsOfBo(int PointsOfBo) {
        this.PointsOfBo = PointsOfBo;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public String getClassify() {
        return Classify;
    }

    public void setClassify(String Classify) {
        this.Classify = Classify;
    }

    public String getBelong() {
        return Belong;
    }

    public void setBelong(String Belong) {
        this.Belong = Belong;
    }

    public String getFacultyCount() {
        return FacultyCount;
    }

    public void setFacultyCount(String FacultyCount) {
        this.FacultyCount = FacultyCount;
    }

    public String getFeatureMajorCount() {
        return FeatureMajorCount;
    }

    public void setFeatureMajorCount(String FeatureMajorCount) {
        this.FeatureMajorCount = FeatureMajorCount;
    }

    public String getEmploymentRate() {
        return EmploymentRate;
    }

    public void setEmploymentRate(String EmploymentRate) {
        this.EmploymentRate = EmploymentRate;
    }

    public String getSexualRatio() {
        return SexualRatio;
    }

    public void setSexualRatio(String SexualRatio) {
        this.SexualRatio = SexualRatio;
    }
}
