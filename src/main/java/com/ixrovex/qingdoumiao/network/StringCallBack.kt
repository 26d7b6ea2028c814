/*
 * Callback pair reporting either a string result or an error code with message.
 */
package com.ixrovex.qingdoumiao.network

interface StringCallBack {
    fun onSuccess(result: String?)
    fun onError(code: Int, err: String?)
}
