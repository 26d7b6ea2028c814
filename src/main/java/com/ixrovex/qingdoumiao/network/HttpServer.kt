/*
 * Gives the app one shared client for its Retrofit Api. Every request goes through getServer,
 * which builds a BaseRetrofit with MyInterceptor on first use and reuses it until setNewHost
 * clears it. A call made before setNewHost builds on the empty starting host. login packs the open
 * id, union id, nickname and avatar URL into a map with ParamsBuild and returns the Api's
 * LiveData; postInit sends no parameters.
 */
package com.ixrovex.qingdoumiao.network

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData

import com.jc.knowledgestudy.network.beans.LoginRespons
import com.ixrovex.qingdoumiao.network.beans.InitResponse
import com.talredex.baselib.network.BaseResponse
import com.talredex.baselib.network.BaseRetrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class HttpServer {
    companion object {
        private class ParamsBuild {
            private val mResult: HashMap<String, Any?> = HashMap()
            /**
             * A later put with the same key overwrites the earlier value; null values are kept as
             * entries.
             */
            fun put(key: String, value: Any?): ParamsBuild {
                mResult[key] = value
                return this
            }

            fun create(): HashMap<String, Any?> {
                // Returns the builder's own map, not a copy, so further puts would change it.
                return mResult
            }

            companion object {
                fun build(): ParamsBuild {
                    return ParamsBuild()
                }
            }
        }


        @JvmStatic
        val instance: HttpServer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HttpServer()
        }

    }

    /**
     * Retrofit is built on the first call, using baseHost as it is at that moment. setNewHost
     * drops it, so the next call rebuilds it on the new host.
     */
    private fun getServer(): Api {
        if (retrofit == null) {
            retrofit = BaseRetrofit(Api::class.java)
                .setHost(baseHost)
                .addInterceptor(MyInterceptor())
                .init()
        }
        return retrofit!!.getServer()
    }

    fun setNewHost(host: String) {
        baseHost = host
        retrofit = null
    }


    private var retrofit: BaseRetrofit<Api>? = null
    private var baseHost: String = ""
    private var okHttpClient: OkHttpClient? = null

    private val uiHandler = Handler(Looper.getMainLooper())

    private fun getHttpClient() {
        if (okHttpClient == null) {
            okHttpClient =
                OkHttpClient()
                    .newBuilder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .addInterceptor(MyInterceptor2())
                    .build()
        }
    }


    fun login(
        openId: String,
        unionid: String,
        nickname: String,
        headimgurl: String,
    ): LiveData<BaseResponse<LoginRespons>> {
        return getServer().login(
            ParamsBuild.build()
                .put("openid", openId)
                .put("unionid", unionid)
                .put("nickname", nickname)
                .put("headimgurl", headimgurl)
                .create()
        )
    }

    fun postInit(): LiveData<BaseResponse<InitResponse>> {
        return getServer().postInit()
    }
}
