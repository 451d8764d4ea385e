package com.bridazo.gardenphoto

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start (README): runs the app as a phone would, with the server stand-in and the photos of
 * -Dphotos=DIR, and performs -Dsteps ("tap:ID or text;type:ID=text;back;wait:N;away:N", ';'
 * between). After each step it prints the activity, the visible texts and what the app handed to
 * other apps, and writes target/start/NN.png; it stops when no activity of the app is left.
 * Not part of the test run: mvn -B test -Dtest=AppStart -Dsteps=...
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val shots = File("target/start").apply { deleteRecursively(); mkdirs() }

    @Test
    fun start() {
        Device.setUp()
        // the system starts the manifest's providers; Robolectric does not start this one
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        System.getProperty("photos")?.let { dir ->
            File(dir).listFiles { f -> f.extension.lowercase() in listOf("png", "jpg", "jpeg") }?.sorted()?.forEach { Device.addPhoto(it.parentFile.name, it.name, bytes = it.readBytes()) }
        }
        stack.add(Device.launch())
        report(0, "start")
        for ((i, step) in (System.getProperty("steps") ?: "").split(';').map(String::trim).filter(String::isNotEmpty).withIndex()) {
            perform(step)
            report(i + 1, step)
            if (stack.isEmpty()) return
        }
    }

    private fun top(): Activity = stack.last().get()

    /** The dialog shown over the activity on top, if any. */
    private fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it) === top() }

    private fun owner(dialog: Dialog): Context? {
        var context: Context? = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context
    }

    private fun perform(step: String) {
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "wait" -> settle(Duration.ofMillis((arg.toDouble() * 1000).toLong()))
            "back" -> { dialog()?.onBackPressed() ?: top().onBackPressed(); settle(Duration.ofSeconds(1)) }
            "away" -> { // home button, then back to the app
                stack.last().pause().stop()
                settle(Duration.ofMillis((arg.toDouble() * 1000).toLong()))
                if (stack.isNotEmpty()) stack.last().restart().resume()
                settle(Duration.ofSeconds(1))
            }
            "tap" -> { find(arg)?.performClick() ?: println("no view '$arg' on screen"); settle(Duration.ofSeconds(1)) }
            "type" -> {
                val (id, text) = arg.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                (find(id) as? EditText)?.setText(text) ?: println("no text field '$id' on screen")
                settle(Duration.ofMillis(300))
            }
            else -> println("unknown step '$step'")
        }
    }

    /** Runs the phone for the time given, opening each activity the app starts and destroying each that finished. */
    private fun settle(duration: Duration) {
        val end = System.nanoTime() + duration.toNanos()
        do {
            Device.run(Duration.ofMillis(100))
            Device.nextController()?.let { stack.lastOrNull()?.pause()?.stop(); stack.add(it) }
            val top = stack.last()
            stack.filter { it.get().isFinishing }.forEach { finished ->
                stack.remove(finished)
                val state = (finished.get() as ComponentActivity).lifecycle.currentState
                if (state.isAtLeast(Lifecycle.State.RESUMED)) finished.pause()
                if (state.isAtLeast(Lifecycle.State.STARTED)) finished.stop()
                finished.destroy()
            }
            if (stack.isNotEmpty() && stack.last() !== top) stack.last().restart().resume()
        } while (stack.isNotEmpty() && System.nanoTime() < end)
    }

    private fun roots(): List<View> = listOfNotNull(top().window.decorView, dialog()?.window?.decorView)

    /** The view of that id or text; while a dialog shows, only the dialog's views can be tapped. */
    private fun find(target: String): View? {
        val id = top().resources.getIdentifier(target, "id", top().packageName)
        val root = roots().last()
        val view = (if (id != 0) visible(root).firstOrNull { it.id == id } else null)
            ?: visible(root).firstOrNull { it is TextView && it.text.toString().equals(target, true) } ?: return null
        var clickable: View = view
        while (!clickable.isClickable && clickable.parent is View) clickable = clickable.parent as View
        return if (clickable.isClickable) clickable else view
    }

    private fun visible(view: View): List<View> =
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visible(g.getChildAt(it)) } } ?: emptyList())

    /** An intent handed to another app: action, type, data and extras; for a chooser, of the intent inside it. */
    private fun describe(intent: Intent): String {
        val shared = intent.takeIf { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent
        return (if (shared !== intent) "chooser of " else "") + listOfNotNull(shared.action, shared.type, shared.data,
            shared.getStringExtra(Intent.EXTRA_SUBJECT)?.let { "subject: $it" }, shared.getCharSequenceExtra(Intent.EXTRA_TEXT)?.let { "text: $it" },
            shared.extras?.get(Intent.EXTRA_STREAM)?.let { "stream: $it" }).joinToString(", ")
    }

    private fun report(index: Int, step: String) {
        if (stack.isEmpty()) println("[$index] $step -> the app has closed")
        else {
            val texts = roots().flatMap(::visible).filterIsInstance<TextView>().map { it.text.toString().trim() }.filter(String::isNotEmpty)
            println("[$index] $step -> ${top().javaClass.simpleName}${if (dialog() != null) " + dialog" else ""}: ${texts.joinToString(" | ")}")
        }
        Device.handedOn.forEach { println("  handed to another app: ${describe(it)}") }
        Device.handedOn.clear()
        if (stack.isEmpty()) return
        val screen = top().window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        screen.draw(canvas)
        dialog()?.window?.decorView?.let { canvas.drawColor(Color.argb(90, 0, 0, 0)); it.draw(canvas) }
        File(shots, "%02d.png".format(index)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
