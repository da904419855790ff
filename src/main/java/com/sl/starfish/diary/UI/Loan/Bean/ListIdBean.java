/*
 * Wraps a single list id string, which stays null until setListid is called.
 */
package com.sl.starfish.diary.UI.Loan.Bean;

public class ListIdBean {

    private String listid;

    public String getListid() {
        return listid;
    }

    public void setListid(String listid) {
        this.listid = listid;
    }
}
