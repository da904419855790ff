package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * editUser's answer after a nickname change.
 */
public class NicknameBean implements Serializable {

    private String Nickname;

    public String getNickname() {
        return Nickname;
    }
}
