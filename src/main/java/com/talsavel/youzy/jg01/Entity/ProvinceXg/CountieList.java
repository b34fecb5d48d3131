/*
 * The leaf of the province, city and county tree: just an id and a name, both strings with
 * setters.
 */
package com.talsavel.youzy.jg01.Entity.ProvinceXg;

public class CountieList {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
