/*
 * A score record for one year and batch: max, min and average scores as ints plus a batch name.
 * Every field has a setter except AvgScore, which can only be read. SchoolScoreLineTableAdapter
 * shows the year, the batch name and the three scores; it does not show the int batch number.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class SchoolYxfsxDto {

    private int Year;
    private int Batch;
    private String BatchName;
    private int MaxScore;
    private int MinScore;
    private int AvgScore;

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public int getBatch() {
        return Batch;
    }

    public void setBatch(int batch) {
        Batch = batch;
    }

    public String getBatchName() {
        return BatchName;
    }

    public void setBatchName(String batchName) {
        BatchName = batchName;
    }

    public int getMaxScore() {
        return MaxScore;
    }

    public void setMaxScore(int maxScore) {
        MaxScore = maxScore;
    }

    public int getMinScore() {
        return MinScore;
    }

    public void setMinScore(int minScore) {
        MinScore = minScore;
    }

    public int getAvgScore() {
        return AvgScore;
    }
}
