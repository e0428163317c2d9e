package com.mh.es.host

import com.mh.backend.BackendServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (./start): runs the app from its launcher activity and follows the steps in the
 * file named by start.steps, one a line: click:TEXT|#id, longclick:TEXT|#id, type:TEXT|#id=WORDS,
 * enter (the keyboard's action key on the field last typed into), menu:TITLE, pick:FILE,FILE (answers
 * the system's picker), open:FILE (another app hands the file over to be viewed), back, wait. After each
 * step it prints the screen, the toasts, intents to other apps and media started since the last step,
 * and saves target/screens/NN.png.
 * Not a test: `mvn test` leaves it out, as its name matches no test pattern.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun backend() {
            server = Host.backend()
        }
    }

    @Test
    fun run() {
        val host = Host(File(System.getProperty("start.storage", "target/storage")).absoluteFile)
        val steps = System.getProperty("start.steps")?.let { File(it).readLines() }.orEmpty().filter(String::isNotBlank)
        show(host.launch().await(), 0, "start")
        steps.forEachIndexed { index, step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
            runCatching {
                when (verb) {
                    "click" -> host.click(arg)
                    "longclick" -> host.longClick(arg)
                    "type" -> arg.split('=', limit = 2).let { host.type(it[0], it.getOrElse(1) { "" }) }
                    "enter" -> host.enter()
                    "menu" -> host.menu(arg)
                    "open" -> host.open(File(arg.trim()))
                    "pick" -> host.pick(*arg.split(',').map { File(it.trim()) }.toTypedArray())
                    "back" -> host.back()
                    "wait" -> host.await()
                    else -> error("unknown step $step")
                }
                host.await(3_000)
            }.onFailure { println("step failed: ${it.message}") }
            show(host, index + 1, step)
        }
        server.stop()
    }

    private fun show(host: Host, number: Int, step: String) {
        println("== ${"%02d".format(number)} $step\n${host.describe()}")
        host.outside().forEach(::println)
        host.screenshot(File("target/screens/%02d.png".format(number)))
    }
}
