/*
 * Serializable bean holding the single Title string that IApi.getTitle returns.
 */
package com.sl.starfish.diary.bean;

import java.io.Serializable;

public class ShopTitleBean implements Serializable{

    private String Title;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
