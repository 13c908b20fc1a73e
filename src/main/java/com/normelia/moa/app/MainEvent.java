/*
 * Immutable event; the one-argument constructor leaves value null, so getValue returns null for
 * code-only events.
 */
package com.normelia.moa.app;

/**
 * EventBus事件：code区分事件类型，value为携带的数据
 */
public class MainEvent<T> {
    private int code;
    private T value;

    public MainEvent(int code) {
        this.code = code;
    }

    public MainEvent(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public T getValue() {
        return value;
    }
}
