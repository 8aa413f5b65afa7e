// Stand-in for CityPickerView 4.x's JDCityPicker: asks in turn for a province, a city and (for PRO_CITY_DIS) a
// district in list dialogs and hands them to the listener. It carries a small built-in list of regions, not the
// library's full one.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public class JDCityPicker {

    /** province|city:district,district;city:district... */
    private static final String[] REGIONS = {
            "北京市|北京市:东城区,西城区,朝阳区,海淀区,丰台区",
            "上海市|上海市:黄浦区,徐汇区,静安区,浦东新区",
            "天津市|天津市:和平区,河西区,南开区",
            "广东省|广州市:天河区,越秀区,海珠区;深圳市:福田区,南山区,罗湖区",
            "浙江省|杭州市:上城区,西湖区,滨江区;宁波市:海曙区,鄞州区",
            "江苏省|南京市:玄武区,鼓楼区,建邺区;苏州市:姑苏区,吴中区",
            "四川省|成都市:锦江区,青羊区,武侯区",
            "湖北省|武汉市:江岸区,武昌区,洪山区",
    };

    private Context context;
    private JDCityConfig config = new JDCityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            provinces[i] = REGIONS[i].split("\\|")[0];
        }
        choose("选择省份", provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int p) {
                final String[] cities = REGIONS[p].split("\\|")[1].split(";");
                final String[] cityNames = new String[cities.length];
                for (int i = 0; i < cities.length; i++) {
                    cityNames[i] = cities[i].split(":")[0];
                }
                final ProvinceBean province = new ProvinceBean(provinces[p]);
                choose("选择城市", cityNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int c) {
                        final CityBean city = new CityBean(cityNames[c]);
                        if (config.getShowType() != JDCityConfig.ShowType.PRO_CITY_DIS) {
                            selected(province, city, new DistrictBean(""));
                            return;
                        }
                        final String[] districts = cities[c].split(":")[1].split(",");
                        choose("选择区县", districts, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int d) {
                                selected(province, city, new DistrictBean(districts[d]));
                            }
                        });
                    }
                });
            }
        });
    }

    private void selected(ProvinceBean province, CityBean city, DistrictBean district) {
        if (listener != null) {
            listener.onSelected(province, city, district);
        }
    }

    private void choose(String title, String[] items, DialogInterface.OnClickListener onClick) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, onClick)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
