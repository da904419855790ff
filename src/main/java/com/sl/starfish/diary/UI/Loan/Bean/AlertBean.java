/*
 * Holds one alert entry as seven string fields: description, id, name, logo, url, list id and
 * product id, each with a plain getter and setter. The ids are kept as strings rather than
 * numbers, and every field is null until it is set.
 */
package com.sl.starfish.diary.UI.Loan.Bean;

public class AlertBean {

    private String Describe;
    private String Id;
    private String Name;
    private String Logo;
    private String Url;
    private String ListId;
    private String ProductId;

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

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
