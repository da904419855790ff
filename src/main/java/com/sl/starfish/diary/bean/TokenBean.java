/*
 * Serializable bean holding the Token string returned by IApi.getToken.
 */
package com.sl.starfish.diary.bean;

import java.io.Serializable;

public class TokenBean implements Serializable {

    private String Token;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
