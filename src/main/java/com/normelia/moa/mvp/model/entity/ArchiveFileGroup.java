/*
 * Serializable holder of one string, dbTable, with a plain getter and setter.
 */
package com.normelia.moa.mvp.model.entity;

import java.io.Serializable;

public class ArchiveFileGroup implements Serializable {
    public String dbTable;

    public String getDbTable() {
        return dbTable;
    }

    public void setDbTable(String dbTable) {
        this.dbTable = dbTable;
    }
}
