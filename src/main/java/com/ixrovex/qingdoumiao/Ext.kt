package com.ixrovex.qingdoumiao

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.talredex.baselib.network.BaseResponse
import com.talredex.baselib.utils.Util

fun toast(msg: String) {
    Util.toast(msg)
}

/**
 * A null view is skipped, so bind?.xxx.click {} needs no check.
 */
fun View?.click(block: (View) -> Unit) {
    this?.setOnClickListener { block(it) }
}

/**
 * 加载网络图片
 */
fun ImageView.src(url: String?) {
    Glide.with(this).load(url).into(this)
}

/**
 * 接口成功：code 为 200
 */
val BaseResponse<*>.isSuccess: Boolean
    get() = code == 200

/**
 * Ends a refresh or a load-more; without more data, load-more shows "no more" until the next
 * refresh.
 */
fun RefreshLayout.completed(isRefresh: Boolean, hasMore: Boolean) {
    if (isRefresh) {
        if (hasMore) finishRefresh() else finishRefreshWithNoMoreData()
    } else {
        if (hasMore) finishLoadMore() else finishLoadMoreWithNoMoreData()
    }
}
