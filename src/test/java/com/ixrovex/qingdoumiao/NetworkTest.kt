/*
 * Runs the app's network layer against a JDK HTTP server on a free local port whose status and
 * body each test sets. postInit sends a request through HttpServer and observes it, since the
 * LiveData call only goes out once observed. The tests check sign-out on code 401 and, through
 * MyInterceptor2, on 4001, toasts for other codes and HTTP errors, and HttpServer2's get, postJson
 * and uploadFile.
 */
package com.ixrovex.qingdoumiao

import com.ixrovex.qingdoumiao.network.*
import com.ixrovex.qingdoumiao.ui.user.LoginActivity
import okhttp3.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast
import java.io.File
import java.net.InetSocketAddress
import com.sun.net.httpserver.HttpServer as Jdk

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private var status = 200
    private var reply = ""
    /**
     * Written on the server's thread and read by the test, so volatile; holds the request's
     * Content-Type followed by its body.
     */
    @Volatile private var got = ""
    /**
     * Port 0 lets the system pick a free port, read back into url.
     */
    private val url = Jdk.create(InetSocketAddress(0), 0).run {
        createContext("/") {
            got = it.requestHeaders.getFirst("Content-Type") + it.requestBody.readBytes().decodeToString()
            val b = reply.toByteArray()
            it.sendResponseHeaders(status, b.size.toLong())
            it.responseBody.use { o -> o.write(b) }
        }
        start()
        "http://localhost:${address.port}/"
    }

    private fun postInit(code: Int) {
        reply = """{"code":$code,"msg":"余额不足"}"""
        HttpServer.instance.setNewHost(url)
        // An empty observer makes the LiveData active, which starts the request.
        HttpServer.instance.postInit().observeForever {}
    }

    private fun signInOpened(send: () -> Unit): Boolean {
        UserManager.login("token")
        send()
        // Waits until sign-out has queued an activity start, then checks it is LoginActivity.
        Run.waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return !UserManager.isLogin() && Run.next() is LoginActivity
    }

    @Test fun code401SignsOut() {
        assertTrue(signInOpened { postInit(401) })
    }

    @Test fun interceptor2Code4001SignsOutOtherBodiesPassOn() {
        val client = OkHttpClient.Builder().addInterceptor(MyInterceptor2()).build()
        reply = "<html>busy</html>"
        // A body that is not JSON passes through unchanged.
        assertEquals(reply, client.newCall(Request.Builder().url(url).build()).execute().body?.string())
        reply = """{"code":4001}"""
        assertTrue(signInOpened { client.newCall(Request.Builder().url(url).build()).execute().close() })
    }

    @Test fun otherCodesAndHttpErrorsToast() {
        // A 200 answer toasts the reply's msg; a 500 answer toasts the status instead.
        for ((s, text) in listOf(200 to "余额不足", 500 to "请求错误（500）")) {
            status = s
            postInit(1001)
            Run.waitFor { toast() == text }
            assertEquals(text, toast())
        }
    }

    @Test fun httpServer2AnswersOnMainTrueFor200() {
        reply = "hi"
        val seen = mutableListOf<Any?>()
        val cb: (Boolean, Response?) -> Unit = { ok, r -> seen.addAll(listOf(ok, android.os.Looper.getMainLooper().isCurrentThread, r?.body?.string())) }
        HttpServer2.get(url, cb)
        Run.waitFor { seen.size == 3 }
        HttpServer2.postJson(url, """{"a":1}""", cb)
        Run.waitFor { seen.size == 6 }
        assertEquals("""application/json; charset=utf-8{"a":1}""", got)
        status = 404
        HttpServer2.get(url, cb)
        Run.waitFor { seen.size == 9 }
        // A 404 calls back false, still on the main thread; its body is left out of the check.
        assertEquals(listOf(true, true, "hi", true, true, "hi", false, true), seen.take(8))
    }

    @Test fun uploadFileSendsTheFileAsMultipart() {
        val f = File.createTempFile("upload", ".txt").apply { writeText("drama-file") }
        HttpServer2.uploadFile(url, f.path)
        Run.waitFor { got.isNotEmpty() }
        assertTrue(got, got.startsWith("multipart/form-data") && "name=\"file\"" in got && "drama-file" in got)
    }
}
