/*
 * Shows the content SDK's drama feed in flContainer, at once when the SDK has already started, or
 * otherwise once a successful DPStartEvent arrives over Bus. showFeed builds the feed at most once
 * per view, and onDestroyView unregisters the listener and drops the feed, so a new view builds
 * its own.
 */
package com.ixrovex.qingdoumiao.ui.found

import android.view.View

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidget
import com.ixrovex.qingdoumiao.bus.Bus
import com.ixrovex.qingdoumiao.bus.IBusListener
import com.ixrovex.qingdoumiao.bus.event.DPStartEvent
import com.ixrovex.qingdoumiao.databinding.FragmentFoundBinding
import com.talredex.baselib.base.BaseFragment

/**
 * 发现：短剧信息流
 */
class FoundFragment : BaseFragment<FragmentFoundBinding>() {

    private var mFeed: IDPWidget? = null

    // The SDK may still be starting when this tab first shows; the feed comes once it reports.
    private val startListener = IBusListener { event ->
        if (event is DPStartEvent && event.success) {
            showFeed()
        }
    }

    override fun initView(root: View) {
        if (DPSdk.isStartSuccess()) {
            showFeed()
        } else {
            Bus.getInstance().addListener(startListener)
        }
    }

    private fun showFeed() {
        // Without a view binding there is no container, and nothing is built.
        val container = bind?.flContainer ?: return
        // A start event that arrives after the feed exists adds nothing.
        if (mFeed != null) return
        val feed = DPSdk.factory().createDramaFeed(container.context)
        mFeed = feed
        // The container is emptied first, so it holds only the feed's view.
        container.removeAllViews()
        container.addView(feed.view)
    }

    override fun onDestroyView() {
        Bus.getInstance().removeListener(startListener)
        mFeed = null
        super.onDestroyView()
    }
}
