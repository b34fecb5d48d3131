/*
 * The top of the tree: an int id, a name and the list of CityList entries under it. The province
 * id is an int, while the city and county ids are strings.
 */
package com.talsavel.youzy.jg01.Entity.ProvinceXg;

import java.util.List;

public class Province {

    private int Id;
    private String Name;
    private List<CityList> City;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<CityList> getCity() {
        return City;
    }

    public void setCity(List<CityList> city) {
        City = city;
    }
}
