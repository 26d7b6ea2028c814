package com.talredex.baselib

import android.util.Log

import com.talredex.baselib.utils.Util

/**
 * 打印日志
 */
fun log(msg: String) {
    Log.e("log", msg)
}

/**
 * dp 转 px, rounded to the nearest pixel. For example, 12 at density 3.0 gives 36.
 */
@JvmName("intDp2px")
fun Int.dp2px(): Int {
    return (this * Util.getContext().resources.displayMetrics.density + 0.5f).toInt()
}

/**
 * The same conversion for callers that write dp2px(12).
 */
fun dp2px(dp: Int): Int {
    return dp.dp2px()
}
