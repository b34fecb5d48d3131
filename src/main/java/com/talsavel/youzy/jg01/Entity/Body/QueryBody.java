/*
 * Pairs a student id with a questionnaire id, both strings fixed at construction.
 */
package com.talsavel.youzy.jg01.Entity.Body;

public class QueryBody {

    private String StudentId;
    private String QuestionnaireId;

    public QueryBody(String StudentId, String QuestionnaireId) {
        this.StudentId = StudentId;
        this.QuestionnaireId = QuestionnaireId;
    }
}
