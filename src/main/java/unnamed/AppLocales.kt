package unnamed

import android.os.LocaleList
import java.util.Locale

/** The locales the app runs in, the preferred first. */
object LocaleRegistry {
    data class AppLocale(@JvmField val locale: Locale)

    /** Never empty: without a locale list, the default locale. */
    val locales: List<AppLocale>
        get() {
            val list = LocaleList.getDefault()
            val locales = (0 until list.size()).map { AppLocale(list.get(it)) }
            return locales.ifEmpty { listOf(AppLocale(Locale.getDefault())) }
        }

    @JvmStatic
    fun current(): List<AppLocale> = locales
}

/** The player's name for the app's locales. */
typealias AppLocales = LocaleRegistry
