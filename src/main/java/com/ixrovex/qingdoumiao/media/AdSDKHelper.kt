/*
 * Starts the TTAdSdk ad SDK with a fixed configuration built from the caller's site id and the
 * app's name. The no-argument callback reports a successful start only. init simply forwards to
 * the private initAdSdk, which passes the built config and an InitCallback to TTAdSdk.init.
 */
package com.ixrovex.qingdoumiao.media

import android.content.Context
import android.util.Log

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ixrovex.qingdoumiao.R

object AdSDKHelper {
    const val TAG = "AdSDKHelper"
    fun init(context: Context, siteId: String, callback: () -> Unit) {
        initAdSdk(context, siteId, callback)
    }
    private fun initAdSdk(context: Context, siteId: String, callback: () -> Unit) {
        TTAdSdk.init(
            context,
            TTAdConfig.Builder()
                .appId(siteId)
                .useTextureView(true)
                .appName(context.resources.getString(R.string.app_name))
                .titleBarTheme(0)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(true)
                .directDownloadNetworkType(
                    4,
                    3
                )
                .supportMultiProcess(true)
                .needClearTaskReset()
                .build(),
            object : TTAdSdk.InitCallback {
                override fun success() {
                    // The callback runs before the log line, so the success log appears only after
                    // the caller's code returns.
                    callback.invoke()
                    Log.e(TAG, "TTAdSdk aysnc init success")
                }

                // On failure the callback is never invoked, so a caller waiting on it gets no
                // signal; only the code and message are logged.
                override fun fail(code: Int, msg: String) {
                    Log.e(
                        TAG,
                        "TTAdSdk aysnc init fail, code = $code msg = $msg"
                    )
                }
            })
    }
}
