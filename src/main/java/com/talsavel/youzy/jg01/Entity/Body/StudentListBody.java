/*
 * Holds a student id with a page index and a page size, all three strings set in the constructor.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class StudentListBody {

    private String StudentId;
    private String PageIndex;
    private String PageSize;

    public StudentListBody(String StudentId, String PageIndex, String PageSize) {
        this.StudentId = StudentId;
        this.PageIndex = PageIndex;
        this.PageSize = PageSize;
    }
}
