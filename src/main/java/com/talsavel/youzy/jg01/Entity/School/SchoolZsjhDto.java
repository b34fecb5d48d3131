/*
 * Holds one plan row, with a mutable field per value and a plain setter and getter for each. Batch
 * and BatchName sit side by side with no check that they agree. Cost, LearnYear, ChooseLevel and
 * CreationTime stay as raw text and are never parsed here. All setters come first, then all
 * getters, with no behaviour beyond storing and returning.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class SchoolZsjhDto {

    /**
     * UCodeId and UCode are stored independently; setting one never updates the other, so callers
     * must keep the pair consistent.
     */
    private int UCodeId;
    private String UCode;
    private int Year;
    private String ProfessionName;
    private String MajorCode;
    private int Course;
    private int Batch;
    private String BatchName;
    /**
     * PlanNum, like Year and Course, defaults to 0 when never set, which looks the same as a real
     * zero.
     */
    private int PlanNum;
    private String Cost;
    private String LearnYear;
    private String ChooseLevel;
    private String CreationTime;
    private int CreatorUserId;
    private int Id;

    public void setUCodeId(int UCodeId) {
        this.UCodeId = UCodeId;
    }

    public void setUCode(String UCode) {
        this.UCode = UCode;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public void setProfessionName(String ProfessionName) {
        this.ProfessionName = ProfessionName;
    }

    public void setMajorCode(String MajorCode) {
        this.MajorCode = MajorCode;
    }

    public void setCourse(int Course) {
        this.Course = Course;
    }

    public void setBatch(int Batch) {
        this.Batch = Batch;
    }

    public void setBatchName(String BatchName) {
        this.BatchName = BatchName;
    }

    public void setPlanNum(int PlanNum) {
        this.PlanNum = PlanNum;
    }

    public void setCost(String Cost) {
        this.Cost = Cost;
    }

    public void setLearnYear(String LearnYear) {
        this.LearnYear = LearnYear;
    }

    public void setChooseLevel(String ChooseLevel) {
        this.ChooseLevel = ChooseLevel;
    }

    /**
     * CreationTime is a string, so sorting or comparing rows by it follows its text format, not a
     * parsed time.
     */
    public void setCreationTime(String CreationTime) {
        this.CreationTime = CreationTime;
    }

    public void setCreatorUserId(int CreatorUserId) {
        this.CreatorUserId = CreatorUserId;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getUCodeId() {
        return UCodeId;
    }

    public String getUCode() {
        return UCode;
    }

    public int getYear() {
        return Year;
    }

    public String getProfessionName() {
        return ProfessionName;
    }

    public String getMajorCode() {
        return MajorCode;
    }

    public int getCourse() {
        return Course;
    }

    public int getBatch() {
        return Batch;
    }

    public String getBatchName() {
        return BatchName;
    }

    public int getPlanNum() {
        return PlanNum;
    }

    public String getCost() {
        return Cost;
    }

    public String getLearnYear() {
        return LearnYear;
    }

    public String getChooseLevel() {
        return ChooseLevel;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public int getCreatorUserId() {
        return CreatorUserId;
    }

    public int getId() {
        return Id;
    }
}
