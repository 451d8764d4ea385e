package com.bridazo.gardenphoto

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start (README): runs the app as a phone would, with the server stand-in and the photos of
 * -Dphotos=DIR, and performs -Dsteps ("tap:ID or text;type:ID=text;back;wait:N", ';' between).
 * After each step it prints the activity and the visible texts and writes target/start/NN.png.
 * Not part of the test run: mvn -B test -Dtest=AppStart -Dsteps=...
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val shots = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        Device.setUp()
        System.getProperty("photos")?.let { dir ->
            File(dir).listFiles { f -> f.extension.lowercase() in listOf("png", "jpg", "jpeg") }?.sorted()?.forEach { Device.addPhoto(it.parentFile.name, it.name, bytes = it.readBytes()) }
        }
        stack.add(Device.launch())
        report(0, "start")
        (System.getProperty("steps") ?: "").split(';').map(String::trim).filter(String::isNotEmpty)
            .forEachIndexed { i, step -> perform(step); report(i + 1, step) }
    }

    private fun top(): Activity = stack.last().get()

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun perform(step: String) {
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "wait" -> settle(Duration.ofMillis((arg.toDouble() * 1000).toLong()))
            "back" -> { dialog()?.onBackPressed() ?: top().onBackPressed(); settle(Duration.ofSeconds(1)) }
            "tap" -> { find(arg)?.performClick() ?: println("no view '$arg' on screen"); settle(Duration.ofSeconds(1)) }
            "type" -> {
                val (id, text) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                (find(id) as? EditText)?.setText(text) ?: println("no text field '$id' on screen")
                settle(Duration.ofMillis(300))
            }
            else -> println("unknown step '$step'")
        }
    }

    /** Runs the phone for the time given, opening each activity the app starts. */
    private fun settle(duration: Duration) {
        val end = System.nanoTime() + duration.toNanos()
        do {
            Device.run(Duration.ofMillis(100))
            Device.nextController()?.let { stack.last().pause().stop(); stack.add(it) }
            while (stack.size > 1 && top().isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.last().restart().start().resume()
            }
        } while (System.nanoTime() < end)
    }

    private fun roots(): List<View> = listOfNotNull(top().window.decorView, dialog()?.window?.decorView)

    private fun find(target: String): View? {
        val id = top().resources.getIdentifier(target, "id", top().packageName)
        for (root in roots().reversed()) {
            val view = (if (id != 0) visible(root).firstOrNull { it.id == id } else null)
                ?: visible(root).firstOrNull { it is TextView && it.text.toString().equals(target, true) } ?: continue
            var clickable: View = view
            while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
            return if (clickable.isClickable) clickable else view
        }
        return null
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    private fun report(index: Int, step: String) {
        val texts = roots().flatMap(::visible).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter(String::isNotEmpty)
        println("[$index] $step -> ${top().javaClass.simpleName}${if (dialog() != null) " + dialog" else ""}: ${texts.joinToString(" | ")}")
        val screen = top().window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        screen.draw(canvas)
        dialog()?.window?.decorView?.let { canvas.drawColor(Color.argb(90, 0, 0, 0)); it.draw(canvas) }
        File(shots, "%02d.png".format(index)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
