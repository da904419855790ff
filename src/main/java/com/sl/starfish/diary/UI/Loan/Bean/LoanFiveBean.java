/*
 * Holds one loan entry as six string fields: id, name, logo, url, list id and product id, each
 * with a plain getter and setter. It has AlertBean's fields without the description, and every
 * value is a string that stays null until set.
 */
package com.sl.starfish.diary.UI.Loan.Bean;

public class LoanFiveBean {

    private String Id;
    private String Name;
    private String Logo;
    private String Url;
    private String ListId;
    private String ProductId;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getListId() {
        return ListId;
    }

    public void setListId(String listId) {
        ListId = listId;
    }

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }
}
