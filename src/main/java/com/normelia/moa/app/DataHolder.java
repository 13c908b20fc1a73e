/*
 * A single shared instance holds one Object slot; each setValue replaces the last value, and
 * clear() drops the reference.
 */
package com.normelia.moa.app;

/**
 * 在界面之间传递不便放入Intent的数据
 */
public class DataHolder {
    private static final DataHolder INSTANCE = new DataHolder();
    private Object value;

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void clear() {
        value = null;
    }
}
