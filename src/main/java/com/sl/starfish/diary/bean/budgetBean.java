package com.sl.starfish.diary.bean;

import java.io.Serializable;

/**
 * editUser's answer after a budget change.
 */
public class budgetBean implements Serializable {

    private String Budget;

    public String getBudget() {
        return Budget;
    }
}
