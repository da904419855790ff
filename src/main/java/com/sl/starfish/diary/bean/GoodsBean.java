package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * A shop goods item: name, image, price and the link it opens.
 */
public class GoodsBean implements Serializable {

    private String Name;
    private String Logo;
    private double Price;
    private String Url;

    public String getName() {
        return Name;
    }

    public String getLogo() {
        return Logo;
    }

    public double getPrice() {
        return Price;
    }

    public String getUrl() {
        return Url;
    }
}
