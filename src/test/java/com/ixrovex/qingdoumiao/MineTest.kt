/*
 * Opens MainActivity on its mine tab with the agreement accepted and the stub servers running,
 * then taps its rows: sign-out, the two agreement pages, the contact dialer and watch history.
 */
package com.ixrovex.qingdoumiao

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixrovex.qingdoumiao.ui.MainActivity
import com.ixrovex.qingdoumiao.ui.user.*
import com.talredex.baselib.ui.BrowserActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Returns a function that clicks the view with the given id in that activity.
     */
    private fun mine(): (Int) -> Unit {
        Run.servers()
        UserManager.setUserProtocolState(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_mine
        return { main.findViewById<android.view.View>(it).performClick() }
    }

    @Test fun logOutClearsTheUserAndOpensSignIn() {
        val tap = mine()
        // Signed in after the screen is built, so tv_exit has a user to clear.
        UserManager.login("token")
        tap(R.id.tv_exit)
        assertTrue(!UserManager.isLogin() && Run.next() is LoginActivity)
    }

    @Test fun agreementRowsOpenTheirPages() {
        val tap = mine()
        for ((id, page) in listOf(R.id.rl_privacy to "privacyAgree", R.id.rl_user_protocol to "userAgree")) {
            tap(id)
            val web = (Run.next() as BrowserActivity).bind!!.webView
            // Each row opens BrowserActivity on a policy page named after the row.
            assertEquals("http://policy.example/$page.html", shadowOf(web).lastLoadedUrl)
        }
    }

    @Test fun contactDialsAndHistoryOpens() {
        val tap = mine()
        // The contact number comes from the config answer, so the tap waits for it; the dial
        // intent matches the one Util.callMobile builds.
        Run.waitFor { Constant.contact_service.isNotEmpty() }
        tap(R.id.rl_contact_service)
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:${Run.CONTACT}", dial.action to dial.dataString)
        tap(R.id.rl_watch_history)
        assertTrue(Run.next() is WatchHistoryActivity)
    }
}
