/*
 * A read-only record of one calendar entry: an int id, a title, content text and an event date
 * kept as a plain string, not parsed.
 */
package com.talsavel.youzy.jg01.Entity.Calendar;

public class CalendarDto {

    private int Id;
    private String Title;
    private String Content;
    private String EventDate;

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getEventDate() {
        return EventDate;
    }
}
