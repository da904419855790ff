package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * One entry of a month (censusDetail): category name and logo, amount, type ("1" pay, "2" income, "3" loan)
 * and its day as yyyy-MM-dd.
 */
public class CountChidListData implements Serializable {

    private String name;
    private String money;
    private String logo;
    private String type;
    private String addtime;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getLogo() {
        return logo;
    }

    public String getType() {
        return type;
    }

    public String getAddtime() {
        return addtime;
    }
}
