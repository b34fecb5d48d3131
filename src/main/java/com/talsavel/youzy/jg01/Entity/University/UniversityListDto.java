/*
 * A read-only university entry with an int id, a name, a province name and a classify value. It is
 * Serializable, so an instance can be put into an Intent extra or a Bundle.
 */
package com.talsavel.youzy.jg01.Entity.University;

import java.io.Serializable;

public class UniversityListDto implements Serializable {

    private int Id;
    private String Name;
    private String ProvinceName;
    private String Classify;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public String getClassify() {
        return Classify;
    }
}
