package com.ixrovex.qingdoumiao

object Constant {
    /**
     * 客服电话, filled in by MainActivity from the app config (postInit).
     */
    var contact_service = ""

    /**
     * The app server's base URL; it must end with "/". Read by MyApplication at start.
     */
    var BASE_URL = "http://app-host.example/"

    /**
     * 微信接口地址, ending with "/".
     */
    var WX_API_URL = "https://api.weixin.qq.com/"

    /**
     * The same app id WXEntryActivity registers.
     */
    const val WX_APP_ID = "YOUR_WX_APP_ID"
}
