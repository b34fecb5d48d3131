/*
 * One questionnaire entry with an id, a name and a description; only the id can be changed through
 * a setter, and the name and description are read-only here.
 */
package com.talsavel.youzy.jg01.Entity.Questionnaire;

public class QuestionnaireListDto {

    private int Id;
    private String Name;
    private String Description;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }
}
