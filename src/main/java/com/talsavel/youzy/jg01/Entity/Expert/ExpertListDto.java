/*
 * A read-only record of an expert entry: an int id, a name and a title.
 */
package com.talsavel.youzy.jg01.Entity.Expert;

public class ExpertListDto {

    private int Id;
    private String Name;
    private String Title;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }
}
