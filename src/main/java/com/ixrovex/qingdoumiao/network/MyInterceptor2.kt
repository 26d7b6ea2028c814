/*
 * Adds a client header to each request and, after the call completes, logs the reply, method,
 * masked token and reply text. The text is copied from a clone of the buffered source, so the
 * original response passes through unchanged. If that text parses as BaseResponse with code 4001,
 * the user is sent to login. No toasts are shown and the HTTP status is not checked.
 */
package com.ixrovex.qingdoumiao.network

import com.ixrovex.qingdoumiao.MyApplication
import com.ixrovex.qingdoumiao.UserManager
import com.talredex.baselib.log
import com.talredex.baselib.network.BaseResponse
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class MyInterceptor2 : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .request()
            .newBuilder()
            .addHeader("client", "android")
            .build()
        val response = chain.proceed(request)
        val responseInfo = getResponseInfo(response)
        val logLong = """
            http == ------------------------------------------------------------------->Retrofit
            请求链接：$response
            请求方式：${request.method}
            请求token：${if (request.headers["token"] == null) null else "***"}
            请求响应:$responseInfo
        """.trimIndent()

        log(logLong)

        // A body that is not JSON (plain text, HTML) is passed on untouched.
        val baseResponse = try {
            // An empty string, which getResponseInfo returns for non-2xx or zero-length bodies,
            // makes Gson return null rather than throw.
            MyApplication.instance.obtainGson().fromJson(responseInfo, BaseResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }

        // The safe call means a null parse never matches, and a business code of 401 is ignored
        // here.
        if (baseResponse?.code == 4001) {
            UserManager.goLogin()
        }

        return response
    }

    private fun getRequestInfo(request: Request?): String {
        if (request == null) {
            return ""
        }

        val body = request.body ?: return ""
        var info = ""
        try {
            val buffer = Buffer()
            body.writeTo(buffer)
            info = buffer.readUtf8()
            // escape stray '%' so URLDecoder does not reject the body
            info = info.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25")
            info = URLDecoder.decode(info, "utf-8")
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return info
    }


    private fun getResponseInfo(response: Response?): String {
        var bodyString = ""
        if (response != null && response.isSuccessful) {
            val body = response.body
            val contentLength = body!!.contentLength()
            val source = body.source()
            try {
                // Buffering up to Long.MAX_VALUE loads the whole body, so the clone below holds
                // all of it.
                source.request(Long.MAX_VALUE)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val buffer = source.buffer()
            val charset = Charset.forName("utf-8")
            // A length of -1 (unknown) is still read; only a declared 0 leaves the string empty.
            if (contentLength != 0L) {
                bodyString = buffer.clone().readString(charset)

            }

        }

        return bodyString
    }
}
