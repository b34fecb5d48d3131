/*
 * An immutable row made of a batch name and five score strings, built whole by the constructor and
 * read through getters. The scores are strings, not ints, so a row can hold any text, and
 * SkxAdapter passes them to text views unchanged.
 */
package com.talsavel.youzy.jg01.Entity;

public class SKX {

    private String BatchName;
    private String Score1;
    private String Score2;
    private String Score3;
    private String Score4;
    private String Score5;

    public SKX(String batchName, String score1, String score2, String score3, String score4, String score5) {
        BatchName = batchName;
        Score1 = score1;
        Score2 = score2;
        Score3 = score3;
        Score4 = score4;
        Score5 = score5;
    }

    public String getBatchName() {
        return BatchName;
    }

    public String getScore1() {
        return Score1;
    }

    public String getScore2() {
        return Score2;
    }

    public String getScore3() {
        return Score3;
    }

    public String getScore4() {
        return Score4;
    }

    public String getScore5() {
        return Score5;
    }
}
