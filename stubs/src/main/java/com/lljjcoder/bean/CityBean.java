// Stand-in for CityPickerView 4.x's CityBean: a named region the picker hands back.
package com.lljjcoder.bean;

public class CityBean {
    private String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
