package com.ixrovex.qingdoumiao.bus.event

import com.ixrovex.qingdoumiao.bus.BusEvent

/**
 * 短剧 SDK 启动结果
 */
class DPStartEvent(val success: Boolean) : BusEvent()
