/*
 * Bean holding Name, Logo, Url, ListId and ProductId, all strings, each with a getter and setter.
 * Unlike AppOpen, LoginBean, ShopTitleBean and TokenBean it does not implement Serializable, so it
 * can't be put into an Intent as a Serializable extra.
 */
package com.sl.starfish.diary.bean;

public class FloatBean {

    private String Name;
    private String Logo;
    private String Url;
    private String ListId;
    private String ProductId;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getListId() {
        return ListId;
    }

    public void setListId(String ListId) {
        this.ListId = ListId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }
}
