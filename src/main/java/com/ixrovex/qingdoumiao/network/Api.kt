/*
 * Declares the two form and plain POST calls to the app server; the paths have no leading slash,
 * so Retrofit appends them to the base URL's path. Each answer comes as LiveData holding a
 * BaseResponse, which callers observe.
 */
package com.ixrovex.qingdoumiao.network

import androidx.lifecycle.LiveData

import com.jc.knowledgestudy.network.beans.LoginRespons
import com.ixrovex.qingdoumiao.network.beans.InitResponse
import com.talredex.baselib.network.BaseResponse

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface Api {

    /**
     * 登录，表单字段 openid, unionid, nickname, headimgurl
     */
    @FormUrlEncoded
    @POST("login")
    fun login(@FieldMap map: HashMap<String, Any?>): LiveData<BaseResponse<LoginRespons>>

    /**
     * 初始化配置
     */
    @POST("init")
    fun postInit(): LiveData<BaseResponse<InitResponse>>
}
