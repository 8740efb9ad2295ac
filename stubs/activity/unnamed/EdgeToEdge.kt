// Stand-in for androidx.activity's edge to edge (db2 enableEdgeToEdge, rm7 SystemBarStyle, pf7 its dark-mode test): the window draws behind the system bars.
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.activity.ComponentActivity

/** A system bar's scrims for light and dark mode, and how to tell dark mode. */
class rm7(@JvmField val lightScrim: Int, @JvmField val darkScrim: Int, @JvmField val detectDarkMode: Function1<Resources, Boolean>) {
    fun scrim(dark: Boolean): Int = if (dark) darkScrim else lightScrim
}

/** The dark-mode test of a bar style (kind 3: the configuration's night mode is on). */
class pf7(@JvmField val kind: Int) : Function1<Resources, Boolean> {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

object db2 {
    /** The default scrim behind light navigation bars. */
    @JvmField
    val a: Int = Color.argb(0xe6, 0xff, 0xff, 0xff)

    /** The default scrim behind dark navigation bars. */
    @JvmField
    val b: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    /** Lays the activity's content out behind the status and navigation bars, colouring them by the styles. */
    @JvmStatic
    fun a(activity: ComponentActivity, statusBarStyle: rm7, navigationBarStyle: rm7) {
        val window = activity.window
        val resources = activity.resources
        window.setDecorFitsSystemWindows(false)
        @Suppress("DEPRECATION")
        window.statusBarColor = statusBarStyle.scrim(statusBarStyle.detectDarkMode(resources))
        @Suppress("DEPRECATION")
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarStyle.detectDarkMode(resources))
    }
}
