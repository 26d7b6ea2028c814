/*
 * Lists the user's drama watch history from the DP SDK, ten items per page. The refresh layout
 * drives loading. Pull-to-refresh, and the automatic refresh 300 ms after setup, reloads page 1.
 * Load-more asks for the page after the last one received. netHistory replaces the list on refresh
 * or appends to it otherwise, then completes the layout. Tapping an item passes its id and index
 * to DramaUtil for playback.
 */
package com.ixrovex.qingdoumiao.ui.user

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.ixrovex.qingdoumiao.completed
import com.ixrovex.qingdoumiao.toast
import com.ixrovex.qingdoumiao.adapter.WatchHistoryVideoAdapter
import com.ixrovex.qingdoumiao.databinding.ActivityWatchHistoryBinding
import com.ixrovex.qingdoumiao.utils.DramaUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.talredex.baselib.adapter.SpaceItemDecoration
import com.talredex.baselib.base.BaseActivity
import com.talredex.baselib.dp2px

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 观看历史
 */
class WatchHistoryActivity : BaseActivity<ActivityWatchHistoryBinding>(), OnRefreshLoadMoreListener, OnItemClickListener {

    companion object {
        fun start() {
            ActivityUtils.startActivity(WatchHistoryActivity::class.java)
        }
    }

    private val mHistoryAdapter = WatchHistoryVideoAdapter()
    /**
     * The last page received. It starts at 1, onRefresh resets it to 1, and it is otherwise
     * changed only inside onSuccess.
     */
    private var page: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        bind?.refreshLayout?.setOnRefreshLoadMoreListener(this)
        bind?.refreshLayout?.autoRefresh(300)
        bind?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(SpaceItemDecoration(it.context, RecyclerView.VERTICAL, 12.dp2px()))
            it.adapter = mHistoryAdapter
        }
        mHistoryAdapter.setOnItemClickListener(this)
    }

    override fun loadData() {}

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        netHistory(page, true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page field advances only once that page arrives, so a failed page is asked for again.
        netHistory(page + 1, false)
    }

    private fun netHistory(page: Int, isRefresh: Boolean = true) {
        // Stays true when the SDK is not started or the request fails, so the layout still allows
        // another load.
        var hasMore: Boolean = true
        // If the SDK has not started, no request is made and the layout is simply completed.
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().getDramaHistory(page, 10, object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dramas: List<DPDrama>?, map: Map<String, Any>?) {
                    // A full page means more may follow. For example, 7 items ends paging, and a
                    // null list also gives false. A final page of exactly 10 items leads to one
                    // more request.
                    hasMore = dramas?.size == 10
                    // The qualifier is needed because the page parameter hides the field.
                    this@WatchHistoryActivity.page = page
                    if (isRefresh) {
                        mHistoryAdapter.setList(dramas)
                    } else {
                        // A null page from load-more is appended as an empty list.
                        mHistoryAdapter.addData(dramas ?: listOf())
                    }
                    bind?.refreshLayout?.completed(isRefresh, hasMore)
                }

                override fun onError(code: Int, msg: String?) {
                    // Falls back to a message built from the error code when the SDK gives no
                    // text.
                    toast(msg ?: "请求错误（$code）")
                    bind?.refreshLayout?.completed(isRefresh, hasMore)
                }
            })
        } else {
            bind?.refreshLayout?.completed(isRefresh, hasMore)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mHistoryAdapter.getItem(position)
        // The values 3 and 1 are passed unchanged alongside the item's id and index.
        DramaUtil.queryAndPlayDrama(item.id, item.index, 3, 1)
    }

}
