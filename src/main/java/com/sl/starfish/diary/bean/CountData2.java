/*
 * Holds one entry row under a month group of the count list, with plain settable fields. The
 * adapter tells it apart from a month header by getItemType.
 */
package com.sl.starfish.diary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sl.starfish.diary.UI.Count.Adapter.CountAdapter;

/**
 * An entry row under a month of the count list, copied from a CountChidListData.
 */
public class CountData2 implements MultiItemEntity {
    /**
     * All values stay strings as set, the amount included, so any formatting or arithmetic on
     * money is left to the code that reads them.
     */
    private String name;
    private String money;
    private String logo;
    private String type;
    private String addtime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    /**
     * Always CLASSIFY_DATA, which keeps these rows in the entry layout beneath their CountData1
     * header.
     */
    @Override
    public int getItemType() {
        return CountAdapter.CLASSIFY_DATA;
    }
}
