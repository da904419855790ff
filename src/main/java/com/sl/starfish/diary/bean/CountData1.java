/*
 * Models one month group of the count list: the "yyyy-MM" month, its income, expend and loan
 * totals, and that month's CountData2 rows as expandable sub-items inherited from
 * AbstractExpandableItem. Its fixed item type makes CountAdapter bind it with the header layout.
 */
package com.sl.starfish.diary.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sl.starfish.diary.UI.Count.Adapter.CountAdapter;

/**
 * A month header of the count list: the month ("yyyy-MM") and its totals, holding that month's
 * entries as sub-items.
 */
public class CountData1 extends AbstractExpandableItem<CountData2> implements MultiItemEntity {
    /**
     * Holds the month text exactly as given to setDatetime; nothing here parses or checks it.
     */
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

    /**
     * Always CLASSIFY_HEAD, so the multi-type adapter uses the header layout for every month group
     * while its sub-items report CLASSIFY_DATA.
     */
    @Override
    public int getItemType() {
        return CountAdapter.CLASSIFY_HEAD;
    }
}
