// Stand-in for Compose's SecureFlagPolicy: whether a dialog or popup window inherits, sets or clears FLAG_SECURE.
package unnamed

enum class PropertyMode { Inherit, SecureOn, SecureOff }
