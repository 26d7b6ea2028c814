package com.ixrovex.qingdoumiao

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrovex.qingdoumiao.network.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppServer
import stubserver.WxOAuthServer
import java.io.File
import java.time.Duration

/** What the start and the tests share: the stand-in servers, the app's screens as Android starts them. */
object Run {
    const val CONTACT = "400-820-8820"
    val app: AppServer by lazy { AppServer.start(CONTACT) }
    val wx: WxOAuthServer by lazy { WxOAuthServer.start() }

    /** Points the app's settings at the servers of stubs/. */
    fun servers() {
        Constant.BASE_URL = app.url()
        Constant.WX_API_URL = wx.url()
        HttpServer.instance.setNewHost(Constant.BASE_URL)
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    fun start(intent: android.content.Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Starts the activity that the app asked for last, or null. */
    fun next(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = app.nextStartedActivity ?: return null
        while (app.nextStartedActivity != null) continue
        return start(intent)
    }

    /** Runs the main looper through the given time, letting the network answer between steps. */
    fun idle(ms: Long = 1000) {
        repeat((ms / 100).toInt()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    fun waitFor(ms: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the activity, and the dialog over it, into a PNG. */
    fun png(activity: Activity, dialog: Dialog?, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let {
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
