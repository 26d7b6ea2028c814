/*
 * Runs plain OkHttp requests outside Retrofit through one lazily built client. The client has
 * 5-second connect and read timeouts and an interceptor that logs each URL and status code. get
 * and postJson enqueue their call and post the outcome to the main thread through uiHandler, so
 * caller callbacks run on the UI thread. uploadFile sends a file as multipart form data and only
 * logs the result.
 */
package com.ixrovex.qingdoumiao.network

import android.os.Handler
import android.os.Looper

import com.talredex.baselib.log

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

object HttpServer2 {


    private var okHttpClient: OkHttpClient? = null

    private val uiHandler = Handler(Looper.getMainLooper())

    private fun getHttpClient() {
        if (okHttpClient == null) {
            okHttpClient =
                OkHttpClient().newBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(
                    5, TimeUnit.SECONDS
                ).addInterceptor { chain ->
                    val request = chain.request()
                    // The interceptor proceeds first, so it can log the response status next to
                    // the request URL.
                    val proceed = chain.proceed(request)
                    log("http== ${request.url}   \n response = ${proceed.code}")
                    proceed
                }.build()
        }
    }


    fun get(url: String, callBack: (isSuccess: Boolean, response: Response?) -> Unit) {
        if (okHttpClient == null) {
            getHttpClient()
        }
        val request = Request.Builder().get().url(url).build()

        okHttpClient!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure produces no Response, so the callback receives null with
                // isSuccess false.
                uiHandler.post { callBack.invoke(false, null) }
            }

            override fun onResponse(call: Call, response: Response) {
                // Only status 200 counts as success. Any other code, such as 201 or 404, still
                // hands the Response over, with isSuccess false. The response is not closed here,
                // so the callback is left holding it.
                if (response.code == 200) {
                    uiHandler.post { callBack.invoke(true, response) }
                } else {
                    uiHandler.post { callBack.invoke(false, response) }
                }
            }
        })
    }

    fun postJson(url: String, json: String, callBack: (isSuccess: Boolean, response: Response?) -> Unit) {
        if (okHttpClient == null) {
            getHttpClient()
        }
        // The JSON string is sent as given, with a UTF-8 JSON content type; it is not parsed or
        // checked.
        val body: RequestBody =
            json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val request = Request.Builder().post(body).url(url).build()
        okHttpClient!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                uiHandler.post { callBack.invoke(false, null) }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.code == 200) {
                    uiHandler.post { callBack.invoke(true, response) }
                } else {
                    uiHandler.post { callBack.invoke(false, response) }
                }
            }
        })
    }

    fun uploadFile(url: String, path: String) {
        if (okHttpClient == null) {
            getHttpClient()
        }

        // The part is named "file" both as the field and as the filename, whatever the real name
        // at path is.
        val body: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
            "file",
            "file",
            File(path).asRequestBody("multipart/form-data".toMediaTypeOrNull())
        ).build()
        val request: Request = Request.Builder().url(url).post(body).build()
        // No result reaches the caller; failures and status codes are only logged.
        okHttpClient!!.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                log("upload== fail $url  ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                log("upload== $url  response = ${response.code}")
                // Closing releases the connection, since nothing reads the body.
                response.close()
            }
        })
    }


    interface HttpCallBack {
        fun onSuccess(response: Response)
        fun onFail(code: Int, response: Response)
    }
}
