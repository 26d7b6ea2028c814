/*
 * Plays one short drama through the content SDK's detail widget and gates episodes behind reward
 * ads. The drama object comes through the companion's static field, which setOuterDrama must fill
 * before start, since the intent carries only the free and per-ad counts; without one, initView
 * finishes at once. The widget asks dramaListener whether each episode is blocked by comparing its
 * index with unlocked; a blocked episode shows blockView and records its index, and a rewarded ad
 * raises unlocked by lockSet and returns the widget to that episode.
 */
package com.ixrovex.qingdoumiao.ui.drama

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.gyf.immersionbar.ImmersionBar
import com.ixrovex.qingdoumiao.click
import com.ixrovex.qingdoumiao.databinding.ActivityDramaDetailBinding
import com.ixrovex.qingdoumiao.dialog.AnthologyListDialog
import com.ixrovex.qingdoumiao.toast
import com.ixrovex.qingdoumiao.utils.AdUtil
import com.talredex.baselib.base.BaseActivity

/**
 * 短剧播放
 */
class DramaDetailActivity : BaseActivity<ActivityDramaDetailBinding>() {

    companion object {
        private const val EXTRA_FREE_SET = "freeSet"
        private const val EXTRA_LOCK_SET = "lockSet"

        // Handed over before start(); the intent only carries the lock settings.
        private var outerDrama: DPDrama? = null

        fun setOuterDrama(drama: DPDrama) {
            outerDrama = drama
        }

        /**
         * freeSet episodes are free; each reward ad unlocks lockSet more.
         */
        fun start(freeSet: Int, lockSet: Int) {
            val extras = Bundle()
            extras.putInt(EXTRA_FREE_SET, freeSet)
            extras.putInt(EXTRA_LOCK_SET, lockSet)
            ActivityUtils.startActivity(extras, DramaDetailActivity::class.java)
        }
    }

    private var mDrama: DPDrama? = null
    private var mWidget: IDPWidget? = null
    /**
     * Both default to 1 and are replaced from the intent in initView; unlocked is the highest
     * episode index that plays without an ad.
     */
    private var lockSet = 1
    private var unlocked = 1
    /**
     * Holds the last episode the widget refused, so unlock can resume there; it stays 0 until a
     * block occurs.
     */
    private var blockedIndex = 0

    private val dramaListener = object : IDPDramaListener() {
        override fun isNeedBlock(drama: DPDrama?, index: Int): Boolean {
            // Indices at or below unlocked play; for example, with unlocked 3, episode 4 is
            // blocked until an ad raises unlocked.
            return index > unlocked
        }

        override fun onDramaBlock(drama: DPDrama?, index: Int) {
            blockedIndex = index
            bind?.blockView?.visibility = View.VISIBLE
        }

        override fun onDramaPlay(drama: DPDrama?, index: Int) {
            showEpisode(index)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        val drama = outerDrama
        if (drama == null) {
            finish()
            return
        }
        mDrama = drama
        lockSet = intent.getIntExtra(EXTRA_LOCK_SET, 1)
        // Played on from the watch history, the start episode may be past the free ones.
        unlocked = maxOf(intent.getIntExtra(EXTRA_FREE_SET, 1), drama.index)

        bind?.tvDramaName?.text = drama.title
        // A start index of 0 or below is labelled as episode 1.
        showEpisode(maxOf(drama.index, 1))
        // The widget is kept as well as added to flContainer, so unlock can move it to another
        // episode later.
        mWidget = DPSdk.factory().createDramaDetail(this, drama, dramaListener).also {
            bind?.flContainer?.addView(it.view)
        }

        bind?.tvAnthology.click {
            // unlocked is read when the button is tapped, so the list reflects ads watched since
            // the page opened.
            AnthologyListDialog(this)
                .setTitle(drama.title ?: "")
                .setAnthologyList(drama.total, unlocked)
                .show()
        }
        bind?.ivWatchAd.click { watchAd() }
        bind?.ivCloseLock.click { bind?.blockView?.visibility = View.GONE }
    }

    override fun loadData() {}

    private fun showEpisode(index: Int) {
        bind?.tvDramaNumber?.text = "第${index}集 / 共${mDrama?.total ?: 0}集"
    }

    private fun watchAd() {
        AdUtil.getAdNative(this)
        AdUtil.requestRewardAD(object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // The SDK's message is preferred; the error code shows only when the message is
                // null.
                toast(message ?: "广告加载失败（$code）")
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                // An ad that loads after the page stops running, or a null ad, is not shown.
                if (ad == null || !isRunning) return
                ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {}

                    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        // onAdClose does nothing, so an ad closed without a valid reward leaves
                        // the episode blocked.
                        if (isRewardValid) unlock()
                    }

                    override fun onAdClose() {}
                })
                ad.showRewardVideoAd(this@DramaDetailActivity)
            }
        })
    }

    private fun unlock() {
        // Example: unlocked 3 and lockSet 2 give 5, so episodes 4 and 5 now pass isNeedBlock.
        unlocked += lockSet
        bind?.blockView?.visibility = View.GONE
        // Sends the widget back to the episode it refused, so playback resumes there.
        mWidget?.setCurrentIndex(blockedIndex)
    }
}
