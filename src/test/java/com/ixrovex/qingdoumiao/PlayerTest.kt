/*
 * Opens drama 1002, eight episodes, in DramaDetailActivity with a given start index, free count
 * and lock count, and reads the screen texts to check the episode, the lock view and the episode
 * list.
 */
package com.ixrovex.qingdoumiao

import android.view.View
import android.view.ViewGroup
import com.ixrovex.qingdoumiao.dialog.AnthologyListDialog
import com.ixrovex.qingdoumiao.ui.drama.DramaDetailActivity
import com.ixrovex.qingdoumiao.utils.DramaUtil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player, its lock view, the reward ad and the episode list. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var p: DramaDetailActivity
    private fun play(index: Int, free: Int, lock: Int) {
        UserManager.setUserProtocolState(true); MyApplication.instance.onCreate(); Run.idle()
        DramaUtil.queryAndPlayDrama(1002, index, free, lock); Run.idle()
        p = Run.next() as DramaDetailActivity; Run.idle()
    }
    private fun tap(id: Int) = p.findViewById<View>(id).performClick().also { Run.idle() }
    /**
     * Clicks the first child of fl_container, which advances to the next episode.
     */
    private fun next() = p.findViewById<ViewGroup>(R.id.fl_container).getChildAt(0).performClick().also { Run.idle() }
    private fun shows(ep: Int, locked: Boolean) {
        val t = Run.texts(p.window.decorView)
        assertTrue(t.toString(), "灯塔守望人" in t && "第${ep}集 / 共8集" in t && "灯塔守望人 第${ep}集" in t && ("本集需解锁后观看" in t) == locked)
    }

    @Test
    fun playsFromItsIndexAndListsEveryEpisodeWithItsLock() {
        // Starting at episode 3 with 2 free and lock 1 leaves episodes 4 to 8 marked with 锁.
        play(3, 2, 1)
        shows(3, false)
        tap(R.id.tv_anthology)
        val d = Run.dialog() as AnthologyListDialog; Run.idle()
        assertEquals(listOf("灯塔守望人") + (1..8).flatMap { if (it > 3) listOf("$it", "锁") else listOf("$it") },
            Run.texts(d.window!!.decorView))
    }

    @Test
    fun lockViewPastFreeClosesAndARewardUnlocksLockSetMore() {
        // With 2 free, going past episode 2 shows the lock; closing it keeps episode 2, and a
        // reward ad unlocks 2 more, so episodes 3 and 4 play before the lock returns.
        play(1, 2, 2)
        next(); shows(2, false)
        next(); shows(2, true)
        tap(R.id.iv_close_lock); shows(2, false)
        next(); shows(2, true)
        tap(R.id.iv_watch_ad); shows(3, false)
        next(); shows(4, false)
        next(); shows(4, true)
    }
}
