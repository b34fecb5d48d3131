/*
 * A read-only entry holding its own int id, a college id and the college's name.
 */
package com.talsavel.youzy.jg01.Entity.User;

public class UserSchoolListDto {

    private int Id;
    private int CollegeId;
    private String CollegeName;

    public int getId() {
        return Id;
    }

    public int getCollegeId() {
        return CollegeId;
    }

    public String getCollegeName() {
        return CollegeName;
    }
}
