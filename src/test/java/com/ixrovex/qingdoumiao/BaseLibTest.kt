/*
 * Checks on BrowserActivity how BaseActivity answers a BaseViewModel's callback tags and the
 * iv_start button.
 */
package com.ixrovex.qingdoumiao

import android.view.View
import com.talredex.baselib.base.BaseViewModel
import com.talredex.baselib.dialog.WaitDialog
import com.talredex.baselib.ui.BrowserActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class BaseLibTest {
    // Lazy, so each test builds its own activity, run through create, start and resume.
    private val a by lazy { Robolectric.buildActivity(BrowserActivity::class.java).setup().get() }

    @Test fun modelCallbackShowsHidesWaitDialogAndFinishes() {
        val vm = a.getModel(BaseViewModel::class.java)
        // Set on the main thread, so observers react before the next line.
        vm.callback.value = BaseViewModel.TAG_SHOW_LOADING to null
        val wait = Run.dialog()
        assertTrue(wait is WaitDialog)
        vm.callback.value = BaseViewModel.TAG_DISMISS_LOADING to null
        // Dismissing must close the wait dialog without finishing the activity.
        assertFalse(wait!!.isShowing || a.isFinishing)
        vm.callback.value = BaseViewModel.TAG_FINISH_ACTIVITY to null
        assertTrue(a.isFinishing)
    }

    @Test fun ivStartGoesBack() {
        a.findViewById<View>(com.talredex.baselib.R.id.iv_start).performClick()
        assertTrue(a.isFinishing)
    }
}
