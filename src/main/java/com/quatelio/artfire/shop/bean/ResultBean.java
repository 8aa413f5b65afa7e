/*
 * Serializable holder of public fields: a name, phone, province, city, county, area, detail
 * address, id and an int default flag.
 */
package com.quatelio.artfire.shop.bean;

import java.io.Serializable;

public class ResultBean implements Serializable {
    public String area;
    public String city;
    public String county;
    public String detailAddress;
    public int id;
    public int isDefault;
    public String name;
    public String phone;
    public String province;

}
