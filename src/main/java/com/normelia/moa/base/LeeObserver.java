package com.normelia.moa.base;

/**
 * 与WEObserver相同的请求结果处理
 */
public abstract class LeeObserver<T> extends WEObserver<T> {
}
