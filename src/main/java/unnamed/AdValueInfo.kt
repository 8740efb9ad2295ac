package unnamed

/** What an ad earned, as the app reports it: the amount in the currency's units, its unit and precision. */
data class AdValueInfo(
    val value: Double,
    val adUnitId: String,
    val currencyCode: String,
    val precisionType: String,
)
