/*
 * Lazily creates one IApi via ApiRetrofit under a class lock, then reuses it.
 */
package com.sl.starfish.diary.http;

public class ApiFactory {
    private static IApi iApi = null;

    public static IApi getInstance() {
        synchronized (ApiFactory.class) {
            return iApi == null ? iApi = new ApiRetrofit().getiApi() : iApi;
        }
    }
}
