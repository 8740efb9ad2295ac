package unnamed

/** The settings that the billing manager is built with. */
class BillingSettings
