/*
 * The middle level of a province, city and county tree: a city's id and name plus its list of
 * CountieList entries. The list stays null until it is set, and the getters and setters do no
 * copying.
 */
package com.talsavel.youzy.jg01.Entity.ProvinceXg;

import java.util.List;

public class CityList {

    private String Id;
    private String Name;
    private List<CountieList> CountieList;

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

    public List<CountieList> getCountieList() {
        return CountieList;
    }

    public void setCountieList(List<CountieList> countieList) {
        CountieList = countieList;
    }
}
