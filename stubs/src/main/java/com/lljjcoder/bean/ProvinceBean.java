// Stand-in for CityPickerView 4.x's ProvinceBean: a named region the picker hands back.
package com.lljjcoder.bean;

public class ProvinceBean {
    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
