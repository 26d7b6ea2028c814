/*
 * User profile fields: both strings start empty and sex starts at 1.
 */
package com.ixrovex.qingdoumiao.network.beans

class WxUserInfoBean {
    var nickname = ""
    var headimgurl = ""
    var sex = 1
}
