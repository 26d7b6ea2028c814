/*
 * These tests launch the app as the launcher would and follow the first-launch agreement dialog
 * through to MainActivity, checking the drama SDK start and the splash shown by the ad stub.
 */
package com.ixrovex.qingdoumiao

import android.view.View
import com.bytedance.sdk.dp.DPSdk
import com.ixrovex.qingdoumiao.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The agreement on first launch, the SDKs, the splash ad, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun firstLaunchAgreeStartsTheSdksAndShowsTheSplashThenTheMainScreen() {
        val splash = Run.launch()
        Run.dialog()!!.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(UserManager.getUserProtocolState())
        // Run.idle gives the SDK's start callback a looper turn, because DPSdk posts its result
        // and isStartSuccess stays false until that post runs.
        Run.idle()
        assertTrue(DPSdk.isStartSuccess())
        assertTrue(Run.texts(splash.window.decorView).any { it.startsWith("广告") })
        assertNull(Run.next())
        // The stub splash posts its close 3000 ms after it shows, so 3200 ms of looper time passes
        // it with room for the switch to the main screen.
        Run.idle(3200)
        assertTrue(splash.isFinishing)
        assertTrue(Run.next() is MainActivity)
    }

    @Test
    fun firstLaunchDeclineIsStoredAndClosesTheApp() {
        val splash = Run.launch()
        Run.dialog()!!.findViewById<View>(R.id.tv_cancel).performClick()
        Run.idle(3200)
        assertFalse(UserManager.getUserProtocolState())
        assertTrue(splash.isFinishing)
        assertNull(Run.next())
    }

    @Test
    fun laterLaunchStartsTheSdksAtAppStartAndShowsNoDialog() {
        UserManager.setUserProtocolState(true)
        // Running onCreate again after the agreement is stored stands for a later process start,
        // so the SDK must be up before any activity exists.
        MyApplication.instance.onCreate()
        Run.idle()
        assertTrue(DPSdk.isStartSuccess())
        val splash = Run.launch()
        Run.idle()
        assertNull(Run.dialog())
        Run.idle(3200)
        assertEquals(MainActivity::class.java, Run.next()!!.javaClass)
    }
}
