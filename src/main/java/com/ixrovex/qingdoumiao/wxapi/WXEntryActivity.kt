/*
 * Receives the WeChat SDK's callback intent, lets IWXAPI parse it and dispatch it to this handler,
 * and finishes after each response. Only login (SendAuth) responses are acted on. Cancel and
 * generic errors show a toast. Success posts the authorization code on the app Bus as a
 * WxLoginEvent for a subscriber elsewhere. Any other error code is only logged.
 */
package com.ixrovex.qingdoumiao.wxapi

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import com.ixrovex.qingdoumiao.Constant
import com.ixrovex.qingdoumiao.bus.Bus
import com.ixrovex.qingdoumiao.bus.event.WxLoginEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.talredex.baselib.utils.Util

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val authResp = resp as SendAuth.Resp
            Util.logE("eventbus start post")
            if (authResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Util.toast("已取消", Toast.LENGTH_SHORT)
            } else if (authResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                Util.toast("登录失败", Toast.LENGTH_SHORT)
            } else if (authResp.errCode == BaseResp.ErrCode.ERR_OK) {
                /**微信登录成功获取到code*/
                Bus.getInstance().sendEvent(WxLoginEvent(authResp.code))
            } else {
                Log.e("weixin", authResp.errStr.toString())
            }
        }
        // Runs for every response type, so this screen closes after each callback whatever its
        // result.
        finish()
    }

}
