/*
 * Gathers a student id with a province, city, county, school, grade and real name in one
 * constructor call. The id is an int while the rest are strings, and the class declares no
 * accessors.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class PerfictStudentInfoInput {

    private int StudentId;
    private String Province;
    private String City;
    private String County;
    private String School;
    private String Grade;
    private String RealName;

    public PerfictStudentInfoInput(int StudentId, String Province, String City, String County, String School, String Grade, String RealName) {
        this.StudentId = StudentId;
        this.Province = Province;
        this.City = City;
        this.County = County;
        this.School = School;
        this.Grade = Grade;
        this.RealName = RealName;
    }
}
