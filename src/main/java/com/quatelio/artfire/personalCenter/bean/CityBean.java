/*
 * Serializable holder for a name and a list of nested citys entries, each with only a name. The
 * fields have getters but no setters, so nothing in this class fills them.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    private String name;
    private List<CitysBean> citys;

    public String getName() {
        return name;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
