// Stand-in for Compose's string resources: a string read through the composition's Context, again whenever the configuration changes.
package unnamed

object StringResources {
    /** The NavigateNext icon, built once by the first caller that draws it. */
    @JvmField var navigateNext: VectorIcon? = null

    /** The app's stringResource (MiscUtils.kt): it reads the configuration, so a locale change composes the caller again. */
    @JvmStatic fun stringResource(id: Int, composer: Composer): String = unnamed.stringResource(id, composer)
    @JvmStatic fun get(id: Int, composer: Composer) = stringResource(id, composer)
    @JvmStatic fun string(id: Int, composer: Composer) = stringResource(id, composer)
    @JvmStatic fun getString(id: Int, composer: Composer) = stringResource(id, composer)
    @JvmStatic fun resource(id: Int, composer: Composer) = stringResource(id, composer)

    /** The string with its format arguments filled in. */
    @JvmStatic fun formatString(id: Int, args: Array<out Any?>, composer: Composer): String {
        composer.consume(AndroidLocals.configuration)
        return (composer.consume(AndroidLocals.context) as android.content.Context).resources.getString(id, *args)
    }
    @JvmStatic fun getString(id: Int, args: Array<out Any?>, composer: Composer) = formatString(id, args, composer)
    @JvmStatic fun format(id: Int, args: Array<out Any?>, composer: Composer) = formatString(id, args, composer)
    @JvmStatic fun stringResourceFormatted(id: Int, args: Array<out Any?>, composer: Composer) = formatString(id, args, composer)
}

typealias Strings = StringResources
