/*
 * Shows a three-column grid of dramas fetched page by page from the DPSdk factory inside a
 * pull-to-refresh layout. Loading begins when onLoadData triggers an automatic refresh. Refresh
 * and load-more both go through netAllDrama, which replaces or appends adapter data and then
 * closes the layout with a has-more flag. A tapped item's id goes to DramaUtil for playback.
 */
package com.ixrovex.qingdoumiao.ui.theater

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.ixrovex.qingdoumiao.adapter.VideoListAdapter
import com.ixrovex.qingdoumiao.completed
import com.ixrovex.qingdoumiao.toast
import com.ixrovex.qingdoumiao.databinding.FragmentTheaterBinding
import com.ixrovex.qingdoumiao.utils.DramaUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.talredex.baselib.adapter.SpaceGridItemDecoration
import com.talredex.baselib.base.BaseFragment
import com.talredex.baselib.dp2px

class DramaFragment :  BaseFragment<FragmentTheaterBinding>(),OnRefreshLoadMoreListener,OnItemClickListener{
    var mVideoAdapter = VideoListAdapter()
    private var page = 1
    /**
     * Page size asked for; a reply of exactly this many items is taken to mean another page
     * exists.
     */
    var count = 12
    override fun initView(root: View) {
        ImmersionBar.with(this).statusBarDarkFont(false).init()

        bind?.refreshLayout?.setOnRefreshLoadMoreListener(this)
        bind?.recyclerView?.run {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                SpaceGridItemDecoration(
                    context,
                    3,
                    12.dp2px(),
                    16.dp2px(),
                )
            )
            adapter = mVideoAdapter
        }
        mVideoAdapter.setOnItemClickListener(this)
    }

    override fun onLoadData() {
        super.onLoadData()
        // Starts the refresh after a 300 ms delay, which calls onRefresh and so sends the first
        // request.
        bind?.refreshLayout?.autoRefresh(300)
    }

    private fun netAllDrama(page: Int, isRefresh: Boolean = true) {
        // Stays true unless a successful reply says otherwise, so an error or an unstarted SDK
        // closes the layout as if more pages remain.
        var hasMore = true
        if (DPSdk.isStartSuccess()) {
            DPSdk.factory().requestAllDrama(page, count, false,
                object : IDPWidgetFactory.DramaCallback {
                    override fun onSuccess(dramas: List<DPDrama>?, info: MutableMap<String, Any>?) {
                        // With count 12, a reply of 12 items gives true and one of 7 gives false;
                        // a null list also gives false.
                        hasMore = dramas?.size == count
                        // Recorded only on success, which lets onLoadMore retry the same page.
                        this@DramaFragment.page = page
                        if (isRefresh) {
                            mVideoAdapter.setList(dramas)
                        } else {
                            mVideoAdapter.addData(dramas ?: emptyList())
                        }
                        bind?.refreshLayout?.completed(isRefresh, hasMore)
                    }

                    override fun onError(code: Int, msg: String?) {
                        toast(msg ?: "请求错误（$code）")
                        bind?.refreshLayout?.completed(isRefresh, hasMore)
                    }
                })
        } else {
            bind?.refreshLayout?.completed(isRefresh, hasMore)
        }
    }

    //下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before the request, so a load-more after a failed refresh asks for page 2.
        page = 1
        netAllDrama(1)
    }

    //上拉加载
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page advances only once that page arrives, so a failed page is asked for again.
        netAllDrama(page + 1, isRefresh = false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val drama = mVideoAdapter.getItem(position)
        DramaUtil.queryAndPlayDrama(drama.id, 1, 1, 1)
    }
}
