/*
 * Bean for one accounting record that IApi.getCountData returns in a list: a datetime string with
 * income, expend and loan amounts. Income is a double while expend and loan are int, so only
 * income can hold a fractional value.
 */
package com.sl.starfish.diary.bean;

/**
 * 记账
 */

public class CountData {
    private String datetime;
    private double income;
    private int expend;
    private int loan;


    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getExpend() {
        return expend;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }

    public int getLoan() {
        return loan;
    }

    public void setLoan(int loan) {
        this.loan = loan;
    }


}
