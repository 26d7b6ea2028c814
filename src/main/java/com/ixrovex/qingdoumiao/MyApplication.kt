package com.ixrovex.qingdoumiao

import android.app.Application
import android.os.Handler
import android.os.Looper

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.ixrovex.qingdoumiao.media.AdSDKHelper
import com.ixrovex.qingdoumiao.media.MediaInitHelper
import com.ixrovex.qingdoumiao.network.HttpServer

class MyApplication : Application() {

    companion object {
        lateinit var instance: MyApplication
    }

    private val mGson = Gson()
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Util.getContext and ActivityUtils read the app from here.
        Utils.init(this)
        HttpServer.instance.setNewHost(Constant.BASE_URL)
        // Once the agreement was accepted, the SDKs start here: only the agreement dialog starts
        // them in SplashActivity. The content SDK starts after the ad SDK, as on that path.
        if (UserManager.getUserProtocolState()) {
            AdSDKHelper.init(this, "YOUR_CSJ_APP_ID") {
                MediaInitHelper.init(this)
            }
        }
    }

    fun obtainGson(): Gson {
        return mGson
    }

    /**
     * 主线程延时执行
     */
    fun postDelay(block: () -> Unit, ms: Long) {
        mHandler.postDelayed(block, ms)
    }
}
