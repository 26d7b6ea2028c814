/*
 * Holds a user's name, mobile and token. isLogin is true only for a non-null, non-empty token, and
 * equality compares all three fields.
 */
package com.ixrovex.qingdoumiao.entities

class User(token: String) {
    var name: String? = null
    var mobile: String? = null
    var token: String? = token

    val isLogin: Boolean
        get() {
            return !token.isNullOrEmpty()
        }

    override fun equals(other: Any?): Boolean {
        return other is User && mobile == other.mobile && name == other.name && token == other.token
    }
}
