/*
 * Two string lists, templet and record, each starting as an empty ArrayList, so the getters return
 * non-null unless a setter stores null.
 */
package com.normelia.moa.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class TransactionList {
    public List<String> templet = new ArrayList<>();
    public List<String> record = new ArrayList<>();

    public List<String> getTemplet() {
        return templet;
    }

    public void setTemplet(List<String> templet) {
        this.templet = templet;
    }

    public List<String> getRecord() {
        return record;
    }

    public void setRecord(List<String> record) {
        this.record = record;
    }
}
