/*
 * Serves as the app's entry screen: it either asks for consent to the user protocol or loads a
 * full-screen splash ad, then hands off to MainActivity. The activity itself is the ad listener,
 * so load and render results arrive here. A load failure, a render failure, the ad closing, and a
 * resume after an ad click all lead to next(), which starts the main screen and finishes this one.
 * Consent already stored goes straight to the ad request; fresh consent first initializes the ad
 * SDK.
 */
package com.ixrovex.qingdoumiao.ui

import android.os.Bundle
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.ixrovex.qingdoumiao.MyApplication
import com.ixrovex.qingdoumiao.UserManager
import com.ixrovex.qingdoumiao.databinding.ActivitySplashBinding
import com.ixrovex.qingdoumiao.dialog.UserProtocolDialog
import com.ixrovex.qingdoumiao.media.AdSDKHelper
import com.ixrovex.qingdoumiao.media.MediaInitHelper
import com.ixrovex.qingdoumiao.utils.AdUtil
import com.talredex.baselib.base.BaseActivity
import com.talredex.baselib.log
import com.talredex.baselib.utils.Util

class SplashActivity : BaseActivity<ActivitySplashBinding>(), TTAdNative.CSJSplashAdListener {

    /**
     * Set by an ad click, so that the next onResume moves on with next() instead of waiting for
     * the ad's close callback.
     */
    private var mForceGoMain = false

    override fun loadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Screen size is divided by density before the ad request, e.g. 1080 at density 3.0 gives
        // 360f.
        val density = resources.displayMetrics.density
        if (!UserManager.getUserProtocolState()) {
            showUserProtocolDialog()
        } else {
            AdUtil.requestSplashAd(
                this@SplashActivity,
                (Util.getScreenWidth() / density).toFloat(),
                (Util.getScreenHeight() / density).toFloat(),
                this@SplashActivity
            )
        }
    }

    override fun onSplashLoadSuccess() {
        log("开屏加载成功")
    }

    override fun onSplashLoadFail(adError: CSJAdError?) {
        log("开屏加载失败 ${adError?.code}  ${adError?.msg}")
        next()
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
        log("开屏渲染成功")
        if (ad == null) return
        // Nothing is shown if the activity is already closing, e.g. after next() has run.
        if (isFinishing) return
        // Clears the container so that only this ad's view is in it.
        bind?.splashContainer?.removeAllViews()
        //展示广告
        ad.showSplashView(bind?.splashContainer)
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {}
            override fun onSplashAdClick(ad: CSJSplashAd?) {
                mForceGoMain = true
                log("点击开屏了")
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                log("开屏关闭了")
                next()
            }
        })

    }

    override fun onSplashRenderFail(ad: CSJSplashAd?, adError: CSJAdError?) {
        log("开屏渲染失败或超时")
        next()
    }

    override fun onResume() {
        if (mForceGoMain) {
            next()
        }
        super.onResume()
    }

    private fun next() {
        MainActivity.start()
        // Removes the ad views before finish so the ad is detached from the closing screen.
        bind?.splashContainer?.removeAllViews()
        finish()
    }

    private fun showUserProtocolDialog() {
        val dialog = UserProtocolDialog(this)
        dialog.setUrl("http://app-host.example/privacyAgree.html",object : UserProtocolDialog.OnButtonClickListener {
            override fun onButtonClick(isAgree: Boolean) {
                // The choice is stored either way, and a refusal closes the screen without loading
                // any ad.
                UserManager.setUserProtocolState(isAgree)
                if (!isAgree) {
                    finish()
                } else {
                    // The splash request and the media setup run only inside this init callback,
                    // so both come after the SDK is ready.
                    AdSDKHelper.init(this@SplashActivity,"YOUR_CSJ_APP_ID") {
                        val density = resources.displayMetrics.density
                        AdUtil.requestSplashAd(
                            this@SplashActivity,
                            (Util.getScreenWidth() / density).toFloat(),
                            (Util.getScreenHeight() / density).toFloat(),
                            this@SplashActivity
                        )
                        log("sdk== ad inited")
                        MediaInitHelper.init(MyApplication.instance)
                    }
                }
            }
        })
        dialog.show()
    }
}
