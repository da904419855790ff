/*
 * Serializable bean with two string fields, stat and stats, each with a plain getter and setter;
 * IApi.appOpen returns it as response data.
 */
package com.sl.starfish.diary.bean;

import java.io.Serializable;

public class AppOpen implements Serializable{

    private String stat;
    private String stats;

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }
}
