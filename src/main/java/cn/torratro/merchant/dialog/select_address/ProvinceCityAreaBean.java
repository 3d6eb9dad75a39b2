package cn.torratro.merchant.dialog.select_address;

import java.util.List;

/**
 * A province, city or district of areas.json, with the places below it.
 */
public class ProvinceCityAreaBean {
    private String name;
    private String code;
    private List<ProvinceCityAreaBean> sub;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<ProvinceCityAreaBean> getSub() {
        return sub;
    }
}
