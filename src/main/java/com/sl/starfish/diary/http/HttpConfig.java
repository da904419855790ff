package com.sl.starfish.diary.http;

/**
 *   http static config
 */
public class HttpConfig {
    // base url
    public static final String BASE_URL = " https://203.0.113.10/web/";
    public static final String LOAN_URL = " https://www.loan-host.example/web/";


    // connect time
    public static final int HTTP_CONNECT_TIME_OUT = 15;
    // write time
    public static final int HTTP_WRITE_TIME = 15;
    // read time
    public static final int HTTP_READ_TIME = 15;

}
