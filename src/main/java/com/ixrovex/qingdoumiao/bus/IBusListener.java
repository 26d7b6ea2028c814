/*
 * Listener for bus events; implementers handle a BusEvent passed to onBusEvent.
 */
package com.ixrovex.qingdoumiao.bus;

/**
 * Bus 事件处理
 */
public interface IBusListener {
    void onBusEvent(BusEvent event);
}
