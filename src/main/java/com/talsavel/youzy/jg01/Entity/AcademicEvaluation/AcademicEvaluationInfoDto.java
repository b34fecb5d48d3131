/*
 * A read-only holder of a name and a result; nothing in this class sets them.
 */
package com.talsavel.youzy.jg01.Entity.AcademicEvaluation;

public class AcademicEvaluationInfoDto {

    private String Name;
    private String Result;

    public String getName() {
        return Name;
    }

    public String getResult() {
        return Result;
    }
}
