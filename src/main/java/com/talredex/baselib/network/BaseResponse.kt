/*
 * Envelope that Gson fills from each reply; BaseRetrofit also builds failed ones.
 */
package com.talredex.baselib.network

/**
 * 接口统一返回格式：{"code":200,"msg":"ok","data":{...}}
 */
class BaseResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
