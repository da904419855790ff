/*
 * Serializable bean with Code and Msg strings; IApi.getCode and IApi.registe return it as their
 * response data.
 */
package com.sl.starfish.diary.bean;

import java.io.Serializable;

public class LoginBean implements Serializable{

    private String Code;
    private String Msg;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }
}
