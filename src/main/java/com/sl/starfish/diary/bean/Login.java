package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * login's answer: the user's id (stored under Constant.ID).
 */
public class Login implements Serializable {

    private String Id;

    public String getId() {
        return Id;
    }
}
