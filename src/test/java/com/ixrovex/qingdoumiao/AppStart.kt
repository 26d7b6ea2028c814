package com.ixrovex.qingdoumiao

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (mvn test -Dtest=AppStart): MyApplication, then the manifest's launcher activity, on the
 * servers of stubs/; prints the texts of the screen it reaches and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        Run.servers()
        val activity = Run.launch()
        Run.idle(1000)
        val dialog = Run.dialog()
        println("== " + activity.javaClass.simpleName + (dialog?.let { " + " + it.javaClass.simpleName } ?: ""))
        Run.texts(activity.window.decorView).forEach { println(it) }
        dialog?.let { Run.texts(it.window!!.decorView).forEach { println(it) } }
        val file = File("target/screen.png")
        Run.png(activity, dialog, file)
        println("== saved " + file.absolutePath)
    }
}
