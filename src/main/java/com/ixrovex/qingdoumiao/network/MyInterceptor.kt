/*
 * Adds a client header to every outgoing call, then inspects each reply and hands it back
 * unchanged. The body text is read from a clone of the fully buffered source, so callers can still
 * consume it. The log holds the reply, method, masked token, decoded request body and reply text.
 * For HTTP 200 the text is parsed as BaseResponse: code 401 sends the user to login and any other
 * failure toasts the server message, while any other HTTP status toasts its number.
 */
package com.ixrovex.qingdoumiao.network

import com.ixrovex.qingdoumiao.MyApplication
import com.ixrovex.qingdoumiao.UserManager
import com.ixrovex.qingdoumiao.isSuccess
import com.talredex.baselib.log
import com.talredex.baselib.network.BaseResponse
import com.talredex.baselib.utils.Util
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class MyInterceptor : Interceptor {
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
            请求参数：${getRequestInfo(request)}
            请求响应:$responseInfo
        """.trimIndent()

        log(logLong)
        // Only HTTP 200 is parsed, so a 201 or 204 also falls through to the error toast below.
        if (response.code == 200) {
            try {
                val baseResponse =
                    MyApplication.instance.obtainGson().fromJson(responseInfo, BaseResponse::class.java)

                if (baseResponse.code == 401) {
                    UserManager.goLogin()
                } else if (!baseResponse.isSuccess) {
                    Util.toast(baseResponse.msg ?: "请求错误")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Util.toast("请求错误（${response.code}）")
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
            // URLDecoder turns form text such as name=a+b%26c into name=a b&c for the log.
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
                // Requesting Long.MAX_VALUE pulls the whole body into the source buffer; reading a
                // clone leaves that buffer intact for the real consumer.
                source.request(Long.MAX_VALUE)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val buffer = source.buffer()
            val charset = Charset.forName("utf-8")
            // An unknown length is reported as -1 and is still read; only a declared zero leaves
            // the string empty.
            if (contentLength != 0L) {
                bodyString = buffer.clone().readString(charset)

            }

        }

        return bodyString
    }
}
