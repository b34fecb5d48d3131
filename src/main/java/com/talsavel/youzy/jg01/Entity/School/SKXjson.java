/*
 * A mutable record of one year and batch with separate arts and sciences scores. The year, the
 * batch and both scores are ints and BatchName is a string, so the batch appears both as a number
 * and as display text; nothing here keeps the two in step.
 */
package com.talsavel.youzy.jg01.Entity.School;

public class SKXjson {

    private int Year;
    private int Batch;
    private String BatchName;
    private int ArtsScore;
    private int SciencesScore;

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

    public int getArtsScore() {
        return ArtsScore;
    }

    public void setArtsScore(int artsScore) {
        ArtsScore = artsScore;
    }

    public int getSciencesScore() {
        return SciencesScore;
    }

    public void setSciencesScore(int sciencesScore) {
        SciencesScore = sciencesScore;
    }
}
