/*
 * A read-only entry holding its own int id, a major id and the major's name.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class UserMajorSDto {

    private int Id;
    private int MajorId;
    private String MajorName;

    public int getId() {
        return Id;
    }

    public int getMajorId() {
        return MajorId;
    }

    public String getMajorName() {
        return MajorName;
    }
}
