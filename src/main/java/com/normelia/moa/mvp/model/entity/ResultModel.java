/*
 * Typed reply holding a result code, message text and a data payload of type T, read through
 * getters.
 */
package com.normelia.moa.mvp.model.entity;

/**
 * 接口结果：result 为 0 表示成功
 */

public class ResultModel<T> {
    public int result;
    public String message;
    public T data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
