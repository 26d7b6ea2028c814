/*
 * Tests WeChat sign-in on LoginActivity against the stub servers. login fakes an installed WeChat
 * package so the SDK accepts the call, and answer delivers an auth response through the SDK's
 * message channel to the app's WXEntryActivity. The tests cover a full sign-in to MainActivity,
 * the agreement check and a rejected code, cancel and error answers, and an already signed-in
 * user.
 */
package com.ixrovex.qingdoumiao

import android.content.pm.*
import android.os.Bundle
import android.view.View
import com.ixrovex.qingdoumiao.bus.*
import com.ixrovex.qingdoumiao.bus.event.*
import com.ixrovex.qingdoumiao.ui.MainActivity
import com.ixrovex.qingdoumiao.ui.user.LoginActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast as toast

/** WeChat sign-in. The WeChat SDK has no stack map frames: instrumented, the JVM verifies it. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Sign-in, with WeChat installed as its SDK checks. */
    private fun login(): LoginActivity {
        // Reads the SDK's class file as Latin-1 so its bytes map to characters one to one, then
        // takes the hex signature string matching the pattern to install as the fake package's
        // signature.
        val sdk = javaClass.getResource("/com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.readText(Charsets.ISO_8859_1)
        val cert = Signature(Regex("308202eb[0-9a-f]+").find(sdk)!!.value)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(cert) })
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun answer(err: Int, code: String? = null): android.app.Activity {
        val b = Bundle().apply { putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // The response goes into b beside the token key and is sent to the app's WXEntryActivity,
        // which answer returns as the next started activity.
        SendAuth.Resp().apply { errCode = err; this.code = code }.toBundle(b)
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = "$targetPkgName.wxapi.WXEntryActivity"; bundle = b })
        return Run.next()!!
    }

    /** A new process: no Bus listener of an earlier test. */
    @Before fun fresh() {
        Run.servers()
        (Bus::class.java.getDeclaredField("mListeners").apply { isAccessible = true }.get(Bus.getInstance()) as MutableList<*>).clear()
    }

    @Test fun weChatSignInStoresTokenAndOpensMain() {
        // An earlier LoginActivity is created and destroyed first; sign-in below must still work.
        Robolectric.buildActivity(LoginActivity::class.java).setup().destroy()
        val a = login()
        a.findViewById<android.widget.CheckBox>(R.id.cb_protocol).isChecked = true
        a.findViewById<View>(R.id.wx_login).performClick()
        // wx_login sends an auth request asking for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", shadowOf(app).nextStartedActivity.getStringExtra("_wxapi_sendauth_req_scope"))
        // Answering with error code 0 and a fresh code from the stub finishes the entry activity;
        // the agreement ticked above is stored.
        assertTrue(UserManager.getUserProtocolState() && answer(0, Run.wx.newCode()).isFinishing)
        Run.waitFor { UserManager.isLogin() }
        Run.idle(700)
        assertTrue(UserManager.isLogin() && a.isFinishing && Run.next() is MainActivity)
    }

    @Test fun signInNeedsAgreementAndGoodCode() {
        login().findViewById<View>(R.id.wx_login).performClick()
        assertEquals("请认真阅读并同意《用户协议》和隐私政策", toast())
        assertFalse(shadowOf(app).nextStartedActivity != null || UserManager.getUserProtocolState())
        // A code the stub does not accept, sent straight on the Bus, fails the sign-in with a
        // toast.
        Bus.getInstance().sendEvent(WxLoginEvent("bad-code"))
        Run.waitFor { toast() == "微信授权失败" }
        assertEquals("微信授权失败", toast())
        assertFalse(UserManager.isLogin() || Run.next() != null)
    }

    @Test fun weChatCancelOrFailureToasts() {
        // -2 and -1 answers each toast their text and close the entry activity.
        for ((err, text) in listOf(-2 to "已取消", -1 to "登录失败")) {
            val entry = answer(err)
            assertEquals(text to true, toast() to entry.isFinishing)
        }
    }

    @Test fun signedInUserGoesOnToMain() {
        UserManager.login("token")
        login()
        // A stored token sends LoginActivity on to MainActivity within 1100 ms.
        Run.idle(1100)
        assertTrue(Run.next() is MainActivity)
    }
}
