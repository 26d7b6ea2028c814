/*
 * Runs the WeChat login steps on the client: auth opens WeChat for consent, and the code WeChat
 * returns is traded for an access token, which with the openid then fetches the user's profile.
 * Both requests go through HttpServer2.get and share parse, which reads the body as JSON and turns
 * any failure into a null bean; callers get a success flag that is true exactly when a bean came
 * back.
 */
package com.ixrovex.qingdoumiao.utils

import android.app.Activity

import com.google.gson.JsonObject
import com.ixrovex.qingdoumiao.Constant
import com.ixrovex.qingdoumiao.MyApplication
import com.ixrovex.qingdoumiao.network.HttpServer2
import com.ixrovex.qingdoumiao.network.beans.WxTokenBean
import com.ixrovex.qingdoumiao.network.beans.WxUserInfoBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import okhttp3.Response

/**
 * ============================================================
 *  desc: 微信登录工具类
 * ============================================================
 */
object WeiXinUtil {
    private const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"

    /**
     * 拉起微信授权; WeChat answers through WXEntryActivity.
     */
    fun auth(activity: Activity) {
        val api = WXAPIFactory.createWXAPI(activity, Constant.WX_APP_ID, true)
        api.registerApp(Constant.WX_APP_ID)
        val req = SendAuth.Req()
        // snsapi_userinfo requests the scope the later sns/userinfo call needs; WeChat returns
        // state unchanged with the result.
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        api.sendReq(req)
    }

    /**
     * code 换 access_token。The callback runs on the main thread.
     */
    fun requestAccessToken(code: String, callBack: (Boolean?, WxTokenBean?) -> Unit) {
        val url = "${Constant.WX_API_URL}sns/oauth2/access_token?appid=${Constant.WX_APP_ID}" +
            "&secret=$WX_APP_SECRET&code=$code&grant_type=authorization_code"
        HttpServer2.get(url) { isSuccess, response ->
            val bean = parse(isSuccess, response, WxTokenBean::class.java)
            callBack(bean != null, bean)
        }
    }

    /**
     * 获取微信用户信息。The callback runs on the main thread.
     */
    fun requestUserInfo(token: String, openid: String, callBack: (Boolean?, WxUserInfoBean?) -> Unit) {
        val url = "${Constant.WX_API_URL}sns/userinfo?access_token=$token&openid=$openid"
        HttpServer2.get(url) { isSuccess, response ->
            val bean = parse(isSuccess, response, WxUserInfoBean::class.java)
            callBack(bean != null, bean)
        }
    }

    /**
     * Null for an HTTP failure or for an answer carrying a non-zero errcode, which WeChat sends
     * with status 200.
     */
    private fun <T> parse(isSuccess: Boolean, response: Response?, clazz: Class<T>): T? {
        // string() consumes the response stream, so the body is read once here and kept.
        val body = response?.body?.string()
        if (!isSuccess || body == null) return null
        val gson = MyApplication.instance.obtainGson()
        // A body that is not JSON makes Gson throw here instead of returning null.
        val json = gson.fromJson(body, JsonObject::class.java)
        // Example: an answer of {"errcode":1,"errmsg":"x"} returns null, while one without
        // errcode, or with errcode 0, is mapped onto clazz.
        if (json.has("errcode") && json.get("errcode").asInt != 0) return null
        return gson.fromJson(json, clazz)
    }
}
