package com.talredex.baselib.network

import androidx.lifecycle.LiveData

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ============================================================
 * desc:  Retrofit 封装，接口方法返回 LiveData<BaseResponse<...>>
 * ============================================================
 */
class BaseRetrofit<T>(private val service: Class<T>) {

    private var host: String = ""
    private val interceptors = mutableListOf<Interceptor>()
    private var server: T? = null

    /**
     * The host must end with "/", as Retrofit requires of a base URL.
     */
    fun setHost(host: String): BaseRetrofit<T> {
        this.host = host
        return this
    }

    fun addInterceptor(interceptor: Interceptor): BaseRetrofit<T> {
        interceptors.add(interceptor)
        return this
    }

    fun init(): BaseRetrofit<T> {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
        server = Retrofit.Builder()
            .baseUrl(host)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
            .create(service)
        return this
    }

    /**
     * init() must have run first.
     */
    fun getServer(): T {
        return server!!
    }

    /**
     * Serves interface methods that return LiveData<...>; others are left to Retrofit's own
     * adapters.
     */
    private class LiveDataCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != LiveData::class.java || returnType !is ParameterizedType) {
                return null
            }
            return LiveDataCallAdapter<Any>(getParameterUpperBound(0, returnType))
        }
    }

    /**
     * The request goes out when the LiveData is first observed, and only once. Its answer is
     * posted to the LiveData; a failed call answers a BaseResponse with a failure code and its
     * message instead, so observers always hear back: -1 for a network or parse error, the HTTP
     * status for an answer without a body (non-2xx, 204).
     */
    private class LiveDataCallAdapter<R>(private val type: Type) : CallAdapter<R, LiveData<R>> {
        override fun responseType(): Type = type

        override fun adapt(call: Call<R>): LiveData<R> {
            return object : LiveData<R>() {
                private val started = AtomicBoolean(false)

                override fun onActive() {
                    if (!started.compareAndSet(false, true)) return
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(response.body() ?: failure(response.code(), response.message()))
                        }

                        override fun onFailure(call: Call<R>, t: Throwable) {
                            postValue(failure(-1, t.message))
                        }
                    })
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        private fun failure(code: Int, msg: String?): R {
            return BaseResponse<Any>().also {
                it.code = code
                it.msg = msg
            } as R
        }
    }
}
