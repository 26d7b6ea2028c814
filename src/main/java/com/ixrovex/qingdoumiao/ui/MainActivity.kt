/*
 * Hosts three bottom-navigation tabs in one container, creating each fragment once and switching
 * by showing the chosen one and hiding the previous one. On launch, while the protocol is not
 * accepted, a consent dialog appears. Accepting starts the ad SDK and then media setup, and
 * declining closes the activity. It also sends an init request and copies the returned
 * contact_service into Constant.
 */
package com.ixrovex.qingdoumiao.ui

import android.os.Build
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.dp.DPSdk
import com.gyf.immersionbar.ImmersionBar
import com.ixrovex.qingdoumiao.Constant
import com.ixrovex.qingdoumiao.MyApplication
import com.ixrovex.qingdoumiao.R
import com.ixrovex.qingdoumiao.UserManager
import com.ixrovex.qingdoumiao.databinding.ActivityMainBinding
import com.ixrovex.qingdoumiao.dialog.UserProtocolDialog
import com.ixrovex.qingdoumiao.isSuccess
import com.ixrovex.qingdoumiao.media.AdSDKHelper
import com.ixrovex.qingdoumiao.media.MediaInitHelper
import com.ixrovex.qingdoumiao.network.HttpServer
import com.ixrovex.qingdoumiao.ui.found.FoundFragment
import com.ixrovex.qingdoumiao.ui.mine.MineFragment
import com.ixrovex.qingdoumiao.ui.theater.DramaFragment
import com.talredex.baselib.base.BaseActivity
import com.talredex.baselib.log

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val TAG = javaClass.simpleName

    private var mFoundFragment: Fragment? = null
    private var mMineFragment: Fragment? = null
    private var mTheaterFragment: Fragment? = null
    /**
     * The fragment now visible; switchFragment compares against it to skip repeats and hides it
     * when another tab is chosen.
     */
    private var currentFragment: Fragment? = null

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        bind?.apply {
            // A null tint list keeps the menu icons' own colors instead of tinting them.
            navigationView.itemIconTintList = null
            navigationView.setOnNavigationItemSelectedListener {
                switchFragment(getFragmentById(it.itemId))
                true
            }
        }
        // The dialog overlays the UI, and the Found tab is still shown underneath it.
        if (!UserManager.getUserProtocolState()) {
            showUserProtocolDialog()
        }
        switchFragment(getFragmentById(R.id.navigation_found))
        log(" sdk start = ${DPSdk.isStartSuccess()} ")

        // 初始化配置
        HttpServer.instance.postInit().observe(this) {
            // On failure Constant keeps its previous value; a null data object or field stores an
            // empty string.
            if (it.isSuccess) {
                Constant.contact_service = it.data?.contact_service ?: ""
            }
        }
    }

    /**
     * Any id other than mine or theater, including navigation_found, yields the Found fragment;
     * cached instances keep their state across switches.
     */
    private fun getFragmentById(@IdRes id: Int): Fragment? {
        return when (id) {
            R.id.navigation_mine -> {
                if (null == mMineFragment) {
                    mMineFragment = MineFragment()
                }
                mMineFragment
            }
            R.id.navigation_theater -> {
                if (null == mTheaterFragment) {
                    mTheaterFragment = DramaFragment()
                }
                mTheaterFragment
            }
            else -> {
                if (null == mFoundFragment) {
                    mFoundFragment = FoundFragment()
                }
                mFoundFragment
            }
        }
    }

    override fun loadData() {
    }

    private fun showUserProtocolDialog() {
        val dialog = UserProtocolDialog(this)
        dialog.setUrl("http://privacy.example/privacyAgree.html", object : UserProtocolDialog.OnButtonClickListener {
            override fun onButtonClick(isAgree: Boolean) {
                // Declining is saved as false as well, so the dialog appears again on the next
                // launch.
                UserManager.setUserProtocolState(isAgree)
                if (!isAgree) {
                    this@MainActivity.finish()
                } else {
                    // MediaInitHelper runs inside the completion lambda, so it starts only once
                    // AdSDKHelper invokes that lambda.
                    AdSDKHelper.init(this@MainActivity, "YOUR_AD_APP_ID", {
                        MediaInitHelper.init(MyApplication.instance)
                    })
                }
            }
        })
        dialog.show()
    }

    private fun switchFragment(show: Fragment?) {
        if (show == null) return
        // Reselecting the visible tab returns early, so no transaction is built.
        if (currentFragment == show) return

        supportFragmentManager.beginTransaction()
            .apply {
                if (show.isAdded) {
                    this.show(show)
                } else {
                    add(R.id.fragments_container, show)
                }
                if (currentFragment != null) {
                    hide(currentFragment!!)
                }
                // commitNowAllowingStateLoss applies the add, show and hide at once, even after
                // state is saved; older versions queue the transaction with commit().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    commitNowAllowingStateLoss()
                } else {
                    commit()
                }
                currentFragment = show
            }
    }

    companion object {
        /**
         * Needs no Context argument; ActivityUtils supplies the one used to start it.
         */
        fun start() {
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }

}
