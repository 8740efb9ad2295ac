package host

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import unnamed.ComposeHost
import unnamed.b51
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.system.exitProcess

/**
 * The start command: starts the local backend, launches the app's activity in Robolectric, prints
 * what the screen shows, then reads lines from standard input and prints the screen after each:
 *   tap TEXT | type FIELD TEXT | back | quit
 */
object StartHost {
    const val ACTIVITY = "com.briroto.video.ui.AppActivity"

    @JvmStatic
    fun main(args: Array<String>) {
        // Read inside Robolectric's sandbox, which loads its own copy of these classes.
        args.firstOrNull()?.let { System.setProperty("start.activity", it) }
        val result = JUnitCore().run(StartSession::class.java)
        result.failures.forEach {
            if (it.exception is ClassNotFoundException) {
                System.err.println("${it.exception.message} is not in the build yet (out-of-build.txt; the README says what it waits for)")
            } else {
                System.err.println(it.trace)
            }
        }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Runs the session inside Robolectric (a JUnit class that surefire does not pick up). */
@RunWith(RobolectricTestRunner::class)
class StartSession {
    @Test
    fun run() {
        BackendServer.startShared()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(System.getProperty("start.activity", StartHost.ACTIVITY)) as Class<out Activity>
        val controller = Robolectric.buildActivity(type).setup()
        val activity = controller.get()
        val looper = shadowOf(Looper.getMainLooper())

        fun host(): ComposeHost? =
            (activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? b51)?.host

        /** Runs the main looper, its clock moving on with time, until the screen has stayed the same for a while (work on other threads posts back), at most 10 s. */
        fun waitForQuiet() {
            val deadline = System.currentTimeMillis() + 10_000
            var last: String? = null
            var stableSince = System.currentTimeMillis()
            while (System.currentTimeMillis() < deadline) {
                // The looper's clock moves on as time passes, so delayed work (a debounce) comes due.
                looper.idleFor(java.time.Duration.ofMillis(25))
                host()?.settle()
                val now = host()?.print()
                if (now != last) {
                    last = now
                    stableSince = System.currentTimeMillis()
                } else if (System.currentTimeMillis() - stableSince >= 1500) {
                    return
                }
                Thread.sleep(25)
            }
        }

        fun show() {
            waitForQuiet()
            val host = host()
            println("----- screen -----")
            print(host?.print() ?: "(no compose content)\n")
            if (activity.isFinishing) println("(the activity has finished)")
            println("------------------")
            System.out.flush()
        }

        show()
        val input = BufferedReader(InputStreamReader(System.`in`))
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            val done = when (command) {
                "quit" -> break
                "tap" -> host()?.tap(rest) ?: false
                "type" -> {
                    val field = rest.substringBefore(' ')
                    host()?.type(field, rest.substringAfter(' ', "")) ?: false
                }
                "back" -> host()?.back() == true || (activity as? androidx.activity.ComponentActivity)
                    ?.onBackPressedDispatcher?.let { it.onBackPressed(); true } ?: false
                else -> {
                    println("commands: tap TEXT | type FIELD TEXT | back | quit")
                    continue
                }
            }
            if (!done) println("(nothing to $command: $rest)")
            show()
        }
        controller.pause().stop().destroy()
    }
}
