/*
 * Keeps the agreement flag and the login token in one private SharedPreferences file, reopened by
 * name on each call through MyApplication.instance, so none of these calls works before
 * MyApplication.onCreate has set that instance. Writes use apply, which changes the in-memory
 * values at once and saves them to disk later, and goLogin clears the token before it opens the
 * login page.
 */
package com.ixrovex.qingdoumiao

import android.content.Context
import android.content.SharedPreferences

import com.ixrovex.qingdoumiao.entities.User
import com.ixrovex.qingdoumiao.ui.user.LoginActivity

/**
 * 用户信息（SharedPreferences 保存）
 */
object UserManager {
    private const val SP_NAME = "sp_user"
    private const val KEY_PROTOCOL = "user_protocol_state"
    private const val KEY_TOKEN = "token"

    private fun sp(): SharedPreferences {
        return MyApplication.instance.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    /**
     * 是否已同意用户协议; false until the user agrees.
     */
    fun getUserProtocolState(): Boolean {
        return sp().getBoolean(KEY_PROTOCOL, false)
    }

    fun setUserProtocolState(state: Boolean) {
        sp().edit().putBoolean(KEY_PROTOCOL, state).apply()
    }

    fun login(token: String) {
        sp().edit().putString(KEY_TOKEN, token).apply()
    }

    fun logout() {
        sp().edit().remove(KEY_TOKEN).apply()
    }

    /**
     * Logged in while a non-empty token is stored.
     */
    fun isLogin(): Boolean {
        // A missing token reads as an empty string, so User always gets a non-null value to judge.
        return User(sp().getString(KEY_TOKEN, "") ?: "").isLogin
    }

    /**
     * 退出登录并打开登录页
     */
    fun goLogin() {
        logout()
        LoginActivity.start()
    }
}
