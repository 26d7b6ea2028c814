/*
 * Token reply fields: every string starts empty and errcode starts at -1.
 */
package com.ixrovex.qingdoumiao.network.beans

class WxTokenBean {
    var access_token = ""
    var expires_in = ""
    var refresh_token = ""
    var openid = ""
    var unionid = ""
    var errcode = -1
    var errmsg = ""
}
