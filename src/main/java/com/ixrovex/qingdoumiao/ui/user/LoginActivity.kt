/*
 * Signs a user in through WeChat and then through the app's own server. Tapping the login button
 * with the protocol box ticked shows the loading layout and starts WeiXinUtil.auth. The resulting
 * code comes back as a WxLoginEvent on the Bus. The listener exchanges it for a token, then for
 * user info, then calls netLogin, and the progress bar is set to 30, 60, 90 and 100 along the way.
 * The listener is registered in initView and removed in onDestroy. A user who is already logged in
 * skips all of this and is sent to MainActivity after one second.
 */
package com.ixrovex.qingdoumiao.ui.user

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.ixrovex.qingdoumiao.MyApplication
import com.ixrovex.qingdoumiao.UserManager
import com.ixrovex.qingdoumiao.bus.Bus
import com.ixrovex.qingdoumiao.bus.IBusListener
import com.ixrovex.qingdoumiao.bus.event.WxLoginEvent
import com.ixrovex.qingdoumiao.click
import com.ixrovex.qingdoumiao.databinding.ActivityLoginBinding
import com.ixrovex.qingdoumiao.isSuccess
import com.ixrovex.qingdoumiao.network.HttpServer
import com.ixrovex.qingdoumiao.toast
import com.ixrovex.qingdoumiao.ui.MainActivity
import com.ixrovex.qingdoumiao.utils.WeiXinUtil
import com.talredex.baselib.base.BaseActivity
import com.talredex.baselib.ui.BrowserActivity

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        fun start() {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

    /**
     * Each stage starts only when the previous callback reports true with a non-null result: code
     * to token, then access_token and openid to user info, then the server login. Any failure
     * shows a toast and returns to the initial layout.
     */
    private val loginListener = IBusListener { event ->
        if (event is WxLoginEvent) {
            val code = event.code
            setLoadingProgress(30)
            WeiXinUtil.requestAccessToken(code) { isTokenOk, tokenBean ->
                if (isTokenOk == true && tokenBean != null) {
                    setLoadingProgress(60)
                    WeiXinUtil.requestUserInfo(tokenBean.access_token, tokenBean.openid) { isUserInfoOk, userInfo ->
                        if (isUserInfoOk == true && userInfo != null) {
                            setLoadingProgress(90)
                            // Moves to the UI thread before netLogin, which observes the login
                            // result with this activity as lifecycle owner.
                            runOnUiThread {
                                netLogin(tokenBean.openid, tokenBean.unionid, userInfo.nickname, userInfo.headimgurl)
                            }
                        } else {
                            toast("获取用户信息失败")
                            switchState(false)
                        }
                    }
                } else {
                    toast("微信授权失败")
                    switchState(false)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        // When already logged in, the method returns here, so the listener, the button and the
        // protocol text are never set up.
        if (UserManager.isLogin()) {
            MyApplication.instance.postDelay({ MainActivity.start() }, 1000)
            return
        }
        Bus.getInstance().addListener(loginListener)
        bind?.wxLogin?.click {
            gotoLogin()
        }
        // Restores the checkbox from the stored agreement, which gotoLogin saves as true each time
        // the user proceeds.
        bind?.cbProtocol?.isChecked = UserManager.getUserProtocolState()


        bind?.tvProtocol?.let {
            val builder = SpannableStringBuilder()
            builder.append("已阅读并同意")
                .append("《用户协议》")
                .append("和")
                .append("《隐私协议》")
            // Each span covers six characters, brackets included. 已阅读并同意 fills indices 0 to 5, so
            // 《用户协议》 spans 6 to 12. 和 sits at 12, so 《隐私协议》 spans 13 to 19.
            val color1 = ForegroundColorSpan(Color.parseColor("#7658F6"))
            builder.setSpan(color1,
                builder.indexOf("《用户协议》"),
                builder.indexOf("《用户协议》") + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val color2 = ForegroundColorSpan(Color.parseColor("#7658F6"))
            builder.setSpan(color2,
                builder.indexOf("《隐私协议》"),
                builder.indexOf("《隐私协议》") + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


            // Clickable spans over the same ranges open the agreement pages in BrowserActivity.
            // updateDrawState keeps the default link drawing and only turns the underline off.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(this@LoginActivity, "http://app-docs.example/userAgree.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
                builder.indexOf("《用户协议》"),
                builder.indexOf("《用户协议》") + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(this@LoginActivity, "http://app-docs.example/privacyAgree.html")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
                builder.indexOf("《隐私协议》"),
                builder.indexOf("《隐私协议》") + 6,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.text = SpannedString(builder)
        }
        // The ClickableSpans receive taps only while a LinkMovementMethod is set on the TextView.
        bind?.tvProtocol?.movementMethod = LinkMovementMethod.getInstance()

    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // A closed login screen must not take the next sign-in's one-time code.
        Bus.getInstance().removeListener(loginListener)
    }

    /**
     * Does nothing but show a toast until the box is ticked. After that the code arrives later
     * through loginListener, not as a return value.
     */
    fun gotoLogin() {
        if (bind?.cbProtocol?.isChecked != true) {
            toast("请认真阅读并同意《用户协议》和隐私政策")
            return
        }
        switchState(true)
        WeiXinUtil.auth(this)
        UserManager.setUserProtocolState(true)
    }

    /**
     * On success, stores the token through UserManager.login, using an empty string if it is
     * missing, and restores the initial layout. Only a non-empty token opens MainActivity and
     * finishes this screen, 600 ms later. A failed response just resets the layout with no
     * message.
     */
    fun netLogin(openid: String, unionid: String, nickName: String, headUrl: String) {
        HttpServer.instance.login(openid, unionid, nickName, headUrl).observe(this) {
            if (it.isSuccess) {
                setLoadingProgress(100)
                val token = it.data?.token ?: ""
                UserManager.login(token)
                switchState(false)

                if (!it.data?.token.isNullOrEmpty()) {
                    bind?.wxLogin?.postDelayed({
                        MainActivity.start()
                        finish()
                    }, 600)
                }
            } else {
                switchState(false)
            }
        }
    }

    /**
     * Switches between the initial and loading layouts. Every call resets the bar to 0, including
     * the one right after it is set to 100.
     */
    private fun switchState(isLoading: Boolean) {
        bind?.layoutInit?.visibility = if (isLoading) View.GONE else View.VISIBLE
        bind?.layoutLoading?.visibility = if (isLoading) View.VISIBLE else View.GONE
        setLoadingProgress(0)
    }

    private fun setLoadingProgress(progress: Int) {
        bind?.progressBar?.progress = progress
    }

}
