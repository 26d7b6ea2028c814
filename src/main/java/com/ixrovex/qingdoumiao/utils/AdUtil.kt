/*
 * Builds ad slots for splash and rewarded-video ads and passes them to one TTAdNative that this
 * singleton creates on first use and then shares. Only requestSplashAd calls getAdNative. If
 * requestRewardAD runs before any native exists, it finds null and does nothing. Load results go
 * straight to the caller's listener.
 */
package com.ixrovex.qingdoumiao.utils

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.talredex.baselib.log
import com.talredex.baselib.utils.Util

object AdUtil {

    /**
     * Created from whichever Activity first reaches getAdNative, then reused for every later
     * request, including requests made from other activities.
     */
    private var mTTAdNative: TTAdNative? = null

    fun getAdNative(activity: Activity): TTAdNative? {
        if (mTTAdNative ==null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        }
        return mTTAdNative
    }

    /**
     * 获取SplashAd
     */
    fun requestSplashAd(activity: Activity, dpWidth: Float, dpHeight: Float, adListener: TTAdNative.CSJSplashAdListener) {
        // Called for its side effect of filling mTTAdNative, which the load call at the end reads.
        getAdNative(activity)
        log("width = $dpWidth   height = $dpHeight")
        // Image size is in pixels, so each dp value is multiplied by screen density. For example,
        // 360 dp at density 3.0 gives 1080 px. The express size takes the dp values unchanged.
        val slot = AdSlot.Builder()
            .setCodeId("YOUR_SPLASH_CODE_ID")
            .setImageAcceptedSize(
                (dpWidth * Util.getContext().resources.displayMetrics.density).toInt(),
                (dpHeight * Util.getContext().resources.displayMetrics.density).toInt()
            )
            .setExpressViewAcceptedSize(dpWidth, dpHeight)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        mTTAdNative?.loadSplashAd(slot, adListener, 3500)
    }


    /**
     * 获取激励视频广告
     */
    fun requestRewardAD(rewardVideoAdListener: TTAdNative.RewardVideoAdListener) {
        val slot = AdSlot.Builder()
            .setCodeId("YOUR_REWARD_CODE_ID")
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        // With no native created yet, this null-safe call loads nothing and never invokes the
        // listener.
        mTTAdNative?.loadRewardVideoAd(slot, rewardVideoAdListener)
    }


}
