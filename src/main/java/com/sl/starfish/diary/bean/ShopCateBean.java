package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * A shop category: its id (getMarketGoods' cid) and tab name.
 */
public class ShopCateBean implements Serializable {

    private String Id;
    private String Name;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
