package unnamed

/** The settings that the billing manager is built with: the graph hands it the app's scope (binding 5). */
typealias BillingSettings = AppCoroutineScope
