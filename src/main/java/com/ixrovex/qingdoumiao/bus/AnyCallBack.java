/*
 * Two-argument callback; call passes a callbackName of type T with data of type V.
 */
package com.ixrovex.qingdoumiao.bus;

/**
 * 方法回调（两个参数传递）
 */
public interface AnyCallBack<T, V> {
    void call(T callbackName, V data);
}
