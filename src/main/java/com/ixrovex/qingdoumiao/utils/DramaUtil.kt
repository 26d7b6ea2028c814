/*
 * Fetches one short drama by id from DPSdk and, on success, opens DramaDetailActivity at the
 * requested episode, passing freeSet and lockSet through unchanged. The drama reaches the screen
 * through a static setter, so setOuterDrama must run before start.
 */
package com.ixrovex.qingdoumiao.utils

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.ixrovex.qingdoumiao.toast
import com.ixrovex.qingdoumiao.ui.drama.DramaDetailActivity
import com.talredex.baselib.log

/**
 * ============================================================
 *  desc: 短剧工具类
 * ============================================================
 */
object DramaUtil {

    // 查询图集
    fun queryGallery() {}


    // 查询短剧 并跳转
    fun queryAndPlayDrama(id: Long, startIndex: Int, freeSet: Int, lockSet: Int) {
        // Stops with a toast when the SDK has not started, so no request is sent.
        if (!DPSdk.isStartSuccess()) {
            toast("初始化失败，无法获取信息")
            return
        }
        DPSdk.factory().requestDrama(listOf(id), object : IDPWidgetFactory.DramaCallback {
            override fun onError(code: Int, msg: String?) {
                // A null message shows an empty toast.
                toast(msg ?: "")
            }

            override fun onSuccess(dataList: List<DPDrama>?, info: MutableMap<String, Any>?) {
                log("获取短剧信息成功")
                // A null or empty list opens nothing. Only the first drama is used, even if
                // several come back.
                dataList?.takeIf { it.isNotEmpty() }?.let {
                    it.first()?.apply {
                        // The start index is written into the drama object itself before it is
                        // handed over.
                        index = startIndex
                        DramaDetailActivity.setOuterDrama(this)
                        DramaDetailActivity.start(freeSet, lockSet)
                    }
                }
            }
        })
    }

}
