/*
 * Reply wrapper pairing an int success field with a typed result payload, both read through
 * getters.
 */
package com.normelia.moa.mvp.model;

/**
 * 外部邮件接口结果
 */

public class ExtResultModel<T> {
    public int success;
    public T result;

    public int getSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }
}
