package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * A tally category of getInex: its id (the entry's tid), name and icon.
 */
public class TallyPayBean implements Serializable {

    private String Id;
    private String Name;
    private String Logo;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getLogo() {
        return Logo;
    }
}
