/*
 * WebInfoPresenter reads only getData, so a reply that fills entity or rows instead reaches it as
 * null.
 */
package com.normelia.moa.mvp.model;

import java.util.List;

/**
 * 列表结果：不同接口把列表放在 data、entity 或 rows 中
 */

public class ResultListModel<T> {
    public List<T> data;
    public List<T> entity;
    public List<T> rows;

    public List<T> getData() {
        return data;
    }

    public List<T> getEntity() {
        return entity;
    }

    public List<T> getRows() {
        return rows;
    }
}
