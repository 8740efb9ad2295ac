package unnamed

/** A button that an action turns on or off. */
fun interface ActionButton {
    fun setEnabled(enabled: Boolean)
}

/**
 * What NavigationAction's id 22 acts on (not the navigation controller): a button that is enabled
 * once the items have loaded and there is more than one.
 */
abstract class ItemButtonHost(@JvmField val button: ActionButton) {
    @JvmField
    var loaded: Boolean = false

    abstract fun itemCount(): Int
}

/** The settings that NavigationAction's unlisted ids touch, with the context. */
class SettingsStore

class SettingsHolder(@JvmField val store: SettingsStore)

abstract class SettingsHost(@JvmField val settings: SettingsHolder)

/** What NavigationAction's unlisted ids return in place of Unit. */
class NoResult
