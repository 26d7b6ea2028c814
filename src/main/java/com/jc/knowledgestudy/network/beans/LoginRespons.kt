package com.jc.knowledgestudy.network.beans

/**
 * 登录返回; token is null when the server sends none.
 */
class LoginRespons {
    var token: String? = null
}
