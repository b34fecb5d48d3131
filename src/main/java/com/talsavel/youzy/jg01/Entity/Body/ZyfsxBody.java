/*
 * Bundles a college id, a province id, a profession name and a course as four strings fixed at
 * construction; the class has no setters or getters to change or read them.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class ZyfsxBody {

    private String CollegeId;
    private String ProvinceId;
    private String ProfessionName;
    private String Course;

    public ZyfsxBody(String CollegeId, String ProvinceId, String ProfessionName, String Course) {
        this.CollegeId = CollegeId;
        this.ProvinceId = ProvinceId;
        this.ProfessionName = ProfessionName;
        this.Course = Course;
    }
}
