package com.ixrovex.qingdoumiao.bus;

/**
 * Bus 事件基类
 */
public class BusEvent {
}
