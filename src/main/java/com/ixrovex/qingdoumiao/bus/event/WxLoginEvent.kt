package com.ixrovex.qingdoumiao.bus.event

import com.ixrovex.qingdoumiao.bus.BusEvent

/**
 * 微信授权成功，code 用来换 access_token
 */
class WxLoginEvent(val code: String) : BusEvent()
