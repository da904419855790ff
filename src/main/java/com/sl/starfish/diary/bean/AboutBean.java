package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * getAbout's answer: the address of the about page.
 */
public class AboutBean implements Serializable {

    private String Url;

    public String getUrl() {
        return Url;
    }
}
