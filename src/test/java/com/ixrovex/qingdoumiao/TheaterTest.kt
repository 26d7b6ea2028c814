/*
 * Robolectric tests open MainActivity against the stub servers and stub catalogue, then switch to
 * the theater tab to check DramaFragment's grid. They cover the first page, and a tap that opens
 * DramaDetailActivity, plays episode one and shows the unlock notice when a second tap asks for
 * the next episode. They also cover paging by load-more and refresh.
 */
package com.ixrovex.qingdoumiao

import android.view.ViewGroup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrovex.qingdoumiao.ui.MainActivity
import com.ixrovex.qingdoumiao.ui.drama.DramaDetailActivity
import com.ixrovex.qingdoumiao.ui.theater.DramaFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The theater grid, its paging, a tap playing the drama. */
@RunWith(RobolectricTestRunner::class)
class TheaterTest {
    /**
     * Points the app at the stub servers, stores the agreement and reruns the application's
     * onCreate so that the SDK has started before MainActivity loads. It then returns the
     * DramaFragment's binding.
     */
    private fun theater() = run {
        Run.servers(); UserManager.setUserProtocolState(true); MyApplication.instance.onCreate(); Run.idle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_theater
        Run.idle(1500)
        (main.supportFragmentManager.fragments.single { it is DramaFragment } as DramaFragment).bind!!
    }

    @Test
    fun gridShowsPageOneAndATapPlaysEpisodeOneOfOneFree() {
        val rv = theater().recyclerView
        assertEquals(12, rv.adapter!!.itemCount)
        assertEquals(listOf("山城雨季", "灯塔守望人", "外卖小哥的逆袭"), Run.texts(rv).take(3))
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); Run.idle()
        val p = Run.next() as DramaDetailActivity; Run.idle()
        assertTrue(Run.texts(p.window.decorView).containsAll(listOf("灯塔守望人", "第1集 / 共8集", "灯塔守望人 第1集")))
        p.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0).performClick(); Run.idle()
        assertTrue("本集需解锁后观看" in Run.texts(p.window.decorView))
    }

    @Test
    fun loadMoreEndsOnTheShortPageRefreshStartsOver() {
        val b = theater(); val rl = b.refreshLayout; val n = { b.recyclerView.adapter!!.itemCount }
        assertTrue(rl.autoLoadMore()); Run.idle(1500)
        // A first page of 12 plus a second page of 6 gives 18. The test expects that short page to
        // end paging, so the next autoLoadMore is refused until a refresh goes back to 12 and
        // allows it again.
        assertEquals(18, n()); assertEquals(RefreshState.None, rl.state)
        assertFalse(rl.autoLoadMore())
        assertTrue(rl.autoRefresh()); Run.idle(1500)
        assertEquals(12, n())
        assertTrue(rl.autoLoadMore()); Run.idle(1500)
        assertEquals(18, n())
    }
}
