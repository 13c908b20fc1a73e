/*
 * Pairs a transactions string with a checked flag that starts as false, so a newly created
 * instance is unselected until setChecked(true) is called.
 */
package com.normelia.moa.mvp.model.entity;

public class Transaction {
    String transactions;
    boolean isChecked = false;

    public String getTransactions() {
        return transactions;
    }

    public void setTransactions(String transactions) {
        this.transactions = transactions;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
