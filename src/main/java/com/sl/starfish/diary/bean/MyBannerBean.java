package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * getBanner's answer: one banner image and its link.
 */
public class MyBannerBean implements Serializable {

    private String Logo;
    private String Url;

    public String getLogo() {
        return Logo;
    }

    public String getUrl() {
        return Url;
    }
}
