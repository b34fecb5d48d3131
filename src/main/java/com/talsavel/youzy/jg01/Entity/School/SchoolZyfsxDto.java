/*
 * Holds one score row per profession and lets rows be sorted by year. The row has minimum, maximum
 * and average scores, LowSort and MaxSort values and an entry count, each behind a plain setter
 * and getter. No field is checked against another: MinScore is not compared with MaxScore, and
 * AvgScore is stored, not computed.
 */
package com.talsavel.youzy.jg01.Entity.School;

/**
 * Natural ordering looks only at Year, so two rows with the same year compare as 0 even when every
 * other field differs. equals is not overridden, so this ordering and equality do not match.
 */
public class SchoolZyfsxDto implements Comparable<SchoolZyfsxDto>{

    private int UCodeId;
    private String UCode;
    private int Year;
    private String ProfessionName;
    private String ProfessionCode;
    private String MajorCode;
    private int Course;
    private int Batch;
    private String BatchName;
    private int MaxScore;
    private int MinScore;
    private int AvgScore;
    private int LowSort;
    private int MaxSort;
    private int EnterNum;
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

    public void setProfessionCode(String ProfessionCode) {
        this.ProfessionCode = ProfessionCode;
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

    public void setMaxScore(int MaxScore) {
        this.MaxScore = MaxScore;
    }

    public void setMinScore(int MinScore) {
        this.MinScore = MinScore;
    }

    public void setAvgScore(int AvgScore) {
        this.AvgScore = AvgScore;
    }

    public void setLowSort(int LowSort) {
        this.LowSort = LowSort;
    }

    public void setMaxSort(int MaxSort) {
        this.MaxSort = MaxSort;
    }

    public void setEnterNum(int EnterNum) {
        this.EnterNum = EnterNum;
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

    public String getProfessionCode() {
        return ProfessionCode;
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

    public int getMaxScore() {
        return MaxScore;
    }

    public int getMinScore() {
        return MinScore;
    }

    public int getAvgScore() {
        return AvgScore;
    }

    public int getLowSort() {
        return LowSort;
    }

    public int getMaxSort() {
        return MaxSort;
    }

    public int getEnterNum() {
        return EnterNum;
    }

    public int getId() {
        return Id;
    }

    // Orders by year, compared as text
    @Override
    public int compareTo(SchoolZyfsxDto another) {
        // Each int is turned into its decimal string, and String.compareTo then compares character
        // by character. For example, 2017 against 2018 gives '7' minus '8' = -1, so 2017 sorts
        // first. Years of the same length order as numbers, but when lengths differ, "999" against
        // "1000" compares '9' with '1' and returns 8, placing 999 after 1000.
        return ("" + this.getYear()).compareTo("" + another.getYear());
    }
}
