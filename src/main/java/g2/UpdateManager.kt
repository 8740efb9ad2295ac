package g2

/** The in-app update check, as the start screen names it. */
typealias UpdateManager = unnamed.InAppUpdateManager
