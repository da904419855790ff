/*
 * Generic response envelope that every IApi method returns: Data holds the typed payload while
 * Code, Msg, Success and count describe the reply.
 */
package com.sl.starfish.diary.http;

/**
 * regist T data
 */
public class HttpResult<T> {
    private int count;
    private String Code;
    private String Msg;
    /**
     * T is fixed by each IApi declaration, e.g. HttpResult<TokenBean> for getToken, so getData
     * needs no cast.
     */
    private T Data;
    private boolean Success;

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    /**
     * Prints all five fields; Data appears through its own toString.
     */
    @Override
    public String toString() {
        return "HttpResult{" +
                "count=" + count +
                ", Code='" + Code + '\'' +
                ", Msg='" + Msg + '\'' +
                ", Data=" + Data +
                ", Success=" + Success +
                '}';
    }
}
