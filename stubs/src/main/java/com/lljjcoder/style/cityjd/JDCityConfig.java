// Stand-in for CityPickerView 4.x's JDCityConfig: which levels the picker asks for.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    private final ShowType showType;

    private JDCityConfig(Builder builder) {
        this.showType = builder.showType;
    }

    public ShowType getShowType() {
        return showType;
    }

    public static class Builder {
        private ShowType showType = ShowType.PRO_CITY_DIS;

        public JDCityConfig build() {
            return new JDCityConfig(this);
        }
    }
}
