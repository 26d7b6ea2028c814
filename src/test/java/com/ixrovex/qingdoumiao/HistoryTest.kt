/*
 * Drives the watch-history screen through real plays: each test plays dramas, then opens
 * WatchHistoryActivity and reads its rows. The first test checks row texts, latest play first, and
 * that a row reopens the player at its saved episode; the second checks pages of ten with
 * load-more and refresh.
 */
package com.ixrovex.qingdoumiao

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrovex.qingdoumiao.ui.drama.DramaDetailActivity
import com.ixrovex.qingdoumiao.ui.user.WatchHistoryActivity
import com.ixrovex.qingdoumiao.utils.DramaUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The watch history, its paging, playing on. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * Plays each (id, episode) pair with that episode as free count and lock 1, taking each
     * started player off the queue, then opens history and returns it once its list has loaded.
     */
    private fun history(vararg played: Pair<Long, Int>) = run {
        UserManager.setUserProtocolState(true); MyApplication.instance.onCreate(); Run.idle()
        for ((id, ep) in played) { DramaUtil.queryAndPlayDrama(id, ep, ep, 1); Run.idle(300); Run.next(); Run.idle(300) }
        WatchHistoryActivity.start()
        Run.next()!!.also { Run.idle(1500) }
    }

    @Test
    fun rowsShowProgressLatestFirstAndATapPlaysOnFromItsEpisode() {
        // Drama 1003 was played last, at episode 2, so it heads the list.
        val rv = history(1004L to 1, 1003L to 2).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("外卖小哥的逆袭", "观看至第2集 · 20集全"), Run.texts(rv).take(2))
        assertTrue(Run.texts(rv).containsAll(listOf("青瓦巷", "观看至第1集 · 10集全")))
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The play-on icon only toasts; tapping the row itself opens the player.
        row.findViewById<View>(R.id.iv_goon).performClick()
        assertEquals("观看视频", ShadowToast.getTextOfLatestToast())
        row.performClick(); Run.idle()
        val p = Run.next() as DramaDetailActivity; Run.idle()
        assertTrue("第2集 / 共20集" in Run.texts(p.window.decorView))
        p.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0).performClick(); Run.idle()
        assertTrue("第3集 / 共20集" in Run.texts(p.window.decorView))
    }

    @Test
    fun pagesOfTenLoadMoreEndsOnTheShortPage() {
        val h = history(*Array(18) { 1001L + it to 1 })
        val rv = h.findViewById<RecyclerView>(R.id.recyclerView); val rl = h.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val n = { rv.adapter!!.itemCount }
        // 18 played dramas give a full page of 10 and a short one of 8, whose arrival ends
        // load-more until a refresh.
        assertEquals(10, n()); assertEquals("晚风与你", Run.texts(rv)[0])
        assertTrue(rl.autoLoadMore()); Run.idle(1500)
        assertEquals(18, n()); assertFalse(rl.autoLoadMore())
        assertTrue(rl.autoRefresh()); Run.idle(1500)
        assertEquals(10, n()); assertTrue(rl.autoLoadMore())
    }
}
