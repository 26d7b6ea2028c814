/*
 * Runs MainActivity with the agreement not yet accepted: the found tab is shown but its feed stays
 * empty until the agreement dialog is confirmed, after which the feed shows an episode and the
 * config answer fills the contact number. It then switches bottom tabs and checks that fragments
 * are hidden and shown again rather than recreated.
 */
package com.ixrovex.qingdoumiao

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrovex.qingdoumiao.ui.MainActivity
import com.ixrovex.qingdoumiao.ui.found.FoundFragment
import com.ixrovex.qingdoumiao.ui.theater.DramaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen's tabs, its config, its own agreement dialog, and the found feed. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun mainScreenAsksAgreementKeepsItsTabsAndShowsTheFeedOnceTheSdkStarts() {
        Run.servers()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val found = main.supportFragmentManager.fragments.single { it is FoundFragment }
        assertTrue(found.isVisible)
        val feed = main.findViewById<FrameLayout>(R.id.fl_container)
        // No text ending in 集 means no episode is shown yet.
        assertFalse(Run.texts(feed).any { it.endsWith("集") })

        Run.dialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        Run.idle()
        assertTrue(UserManager.getUserProtocolState())
        assertTrue(Run.texts(feed).single().endsWith("第1集"))
        // The config answer comes asynchronously, so the test waits for it.
        Run.waitFor { Constant.contact_service.isNotEmpty() }
        assertEquals(Run.CONTACT, Constant.contact_service)

        val nav = main.findViewById<BottomNavigationView>(R.id.navigationView)
        nav.selectedItemId = R.id.navigation_theater
        val theater = main.supportFragmentManager.fragments.single { it is DramaFragment }
        assertTrue(found.isHidden)
        nav.selectedItemId = R.id.navigation_found
        nav.selectedItemId = R.id.navigation_theater
        // Returning to the theater tab reuses the same fragment instead of adding a new one.
        assertSame(theater, main.supportFragmentManager.fragments.single { it is DramaFragment })
        assertEquals(2, main.supportFragmentManager.fragments.count { it is FoundFragment || it is DramaFragment })
        assertTrue(found.isHidden && !theater.isHidden)
    }
}
