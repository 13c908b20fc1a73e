/*
 * Holds the list from a reply's result field, returned by the getter as stored.
 */
package com.normelia.moa.mvp.model;

import java.util.List;

/**
 * 外部邮件接口列表结果
 */

public class ExtResultListModel<T> {
    public List<T> result;

    public List<T> getResult() {
        return result;
    }
}
