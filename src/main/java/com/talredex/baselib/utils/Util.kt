/*
 * Static helpers on the application context that blankj utilcode's Utils.getApp supplies: screen
 * size from its display metrics, short or timed toasts that move to the main thread when needed,
 * error logging, and opening the dialer.
 */
package com.talredex.baselib.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.blankj.utilcode.util.Utils

object Util {

    fun getContext(): Context {
        return Utils.getApp()
    }

    /**
     * 屏幕宽度（px）
     */
    fun getScreenWidth(): Int {
        return getContext().resources.displayMetrics.widthPixels
    }

    /**
     * 屏幕高度（px）
     */
    fun getScreenHeight(): Int {
        return getContext().resources.displayMetrics.heightPixels
    }

    fun toast(msg: String) {
        toast(msg, Toast.LENGTH_SHORT)
    }

    /**
     * Interceptors toast from OkHttp's threads, so a call off the main thread is posted there.
     */
    fun toast(msg: String, duration: Int) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(getContext(), msg, duration).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(getContext(), msg, duration).show() }
        }
    }

    fun logE(msg: String) {
        Log.e("Util", msg)
    }

    /**
     * 打开拨号页面，号码已填好，由用户自己拨出
     */
    fun callMobile(context: Context, mobile: String) {
        // ACTION_DIAL only fills in the dialer; as no new-task flag is set, the context is
        // expected to be an Activity.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
    }
}
