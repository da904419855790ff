package com.sl.starfish.diary.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An entry of the tally list (index): amount, day (yyyy-MM-dd), type (1 pay, 2 income, 3 loan),
 * category name and logo, remark. TallyFragment also builds rows of it, with item type 1 for a
 * day's header and 2 for an entry (ListAdapter's layouts).
 */
public class IndexBean implements MultiItemEntity {
    private int itemType;
    private String money;
    private String addtime;
    private int type;
    private String name;
    private String logo;
    private String remark;

    public IndexBean(int itemType, String money, String addtime, int type, String name, String logo, String remark) {
        this.itemType = itemType;
        this.money = money;
        this.addtime = addtime;
        this.type = type;
        this.name = name;
        this.logo = logo;
        this.remark = remark;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getMoney() {
        return money;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }
}
