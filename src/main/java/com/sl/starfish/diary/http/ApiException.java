/*
 * Runtime exception carrying either an API status code or a ready message. The int constructor
 * maps a few codes to fixed Chinese messages through getApiExceptionMessage and keeps the code;
 * the String constructor keeps only the message, so getCode then returns 0.
 */
package com.sl.starfish.diary.http;

/**
 * ApiException
 */
public class ApiException extends RuntimeException {
    private String message;
    private int code;
    public final static int TOKEN_FAILED = 1001;//token 失效
    public final static int NO_TOKEN = -1;//token 失效

    public final static int NO_BAND_USER = 3000;//绑定时 未绑定该用户


    public static final int MSG100 = 100;
    public static final int MSG102 = 102;
    public static final int MSG107 = 107;



    /**
     * Codes without a switch case, such as NO_TOKEN or NO_BAND_USER, leave message null, so
     * getMessage returns null for them.
     */
    public ApiException(int code) {
        getApiExceptionMessage(code);
        this.code = code;
    }

    public ApiException(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode(){
        return code;
    }

    private String getApiExceptionMessage(int code) {

        switch (code) {
            case TOKEN_FAILED:
                message = "登录已失效，请重新登录";
                break;
            case MSG100:
                message = "安全验证错误";
                break;

            case MSG107:
                message = "手机号码不存在";
                break;

            case MSG102:
                message = "手机号已被注册";
                break;

        }
        return   message;
    }



}
