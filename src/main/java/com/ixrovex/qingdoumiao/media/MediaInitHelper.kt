/*
 * Sets up and starts the DPSdk content SDK, then publishes whether the start worked. init wraps
 * initDp so that an exception thrown during setup is logged and swallowed instead of reaching the
 * application. initDp builds a debug config with the luck feature switched off and attaches a
 * privacy controller that reads isTeenMode. It then loads the named settings file and starts the
 * SDK. The start callback stores the result in isDPStarted and sends a DPStartEvent on the Bus.
 */
package com.ixrovex.qingdoumiao.media

import android.app.Application
import android.content.Context
import android.util.Log

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.ixrovex.qingdoumiao.bus.Bus
import com.ixrovex.qingdoumiao.bus.BusEvent
import com.ixrovex.qingdoumiao.bus.event.DPStartEvent
import com.talredex.baselib.log

object MediaInitHelper {
        const val TAG = "MediaInitHelper"
        var isDPStarted = false

        @JvmField
        var isTeenMode = false
        var newUser = false
        var aliveSec = 0
        var disableABTest = false

        fun init(application: Application) {
           try {
               initDp(application)
           }catch (e:Exception){
               log("sdk== dp init exception")
               e.printStackTrace()
           }
        }

        fun initDp(application: Application) {
            val sp = application.getSharedPreferences("sp_dpsdk", Context.MODE_PRIVATE)
            sp?.getBoolean("sp_key_xl_font", false)

            val builder = DPSdkConfig.Builder()
                .debug(true)
            builder.luckConfig(
                DPSdkConfig.LuckConfig()
                    .application(application)
                    .enableLuck(false)
            )
            val config = builder.build()
            config.setPrivacyController(object : IDPPrivacyController() {
                // Returns the field's value at the time of each call rather than a copy taken at
                // init.
                override fun isTeenagerMode(): Boolean {
                    return isTeenMode
                }
            })

            DPSdk.init(application, "SDK_Setting_5407444.json", config)

            DPSdk.start { success, msg ->
                log("sdk== 启动成功")
                // Written from the start callback, so the flag holds false until that callback has
                // run.
                isDPStarted=success
                Log.e(TAG, "start result=$success, msg=$msg")
                Bus.getInstance().sendEvent(DPStartEvent(success))
            }

        }


}
