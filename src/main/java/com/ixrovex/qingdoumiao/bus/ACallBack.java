/*
 * Generic one-argument callback; implementers receive a single T value through call.
 */
package com.ixrovex.qingdoumiao.bus;

/**
 * 方法回调
 */
public interface ACallBack<T> {
    void call(T t);
}
