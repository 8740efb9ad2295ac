package unnamed

/** A value of the synced products, named by [key] (SuspendTaskLambda kind 7 reacts to ModelKeys.ACTIVE). */
interface ModelStateHolder {
    val key: String
}

/** The keys of the synced products' values. */
object ModelKeys {
    /** The user's subscription became active (bought elsewhere, such as on the web). */
    const val ACTIVE = "active"
}

/** The paywall's reload of its offers (kind 0), launched when the subscription may have changed. */
typealias PurchaseStateLambda = ReloadTask
