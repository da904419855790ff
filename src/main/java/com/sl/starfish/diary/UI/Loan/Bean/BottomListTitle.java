/*
 * Holds a name and description pair, both strings that stay null until set, with a getter and
 * setter for each.
 */
package com.sl.starfish.diary.UI.Loan.Bean;

public class BottomListTitle {

    private String Name;
    private String Describe;



    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }
}
