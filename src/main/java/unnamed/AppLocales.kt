package unnamed

import android.os.LocaleList
import java.util.Locale

/** The locales the app runs in, the preferred first. */
object AppLocales {
    data class AppLocale(val locale: Locale)

    /** Never empty: without a locale list, the default locale. */
    @JvmStatic
    fun current(): List<AppLocale> {
        val list = LocaleList.getDefault()
        val locales = (0 until list.size()).map { AppLocale(list.get(it)) }
        return locales.ifEmpty { listOf(AppLocale(Locale.getDefault())) }
    }
}
