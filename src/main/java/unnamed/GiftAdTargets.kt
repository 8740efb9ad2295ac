package unnamed

/** A rewarded ad watched on the gifts screen for coins. */
data object GiftCoin : AdTarget

/** A rewarded ad watched for the daily check-in. */
data object GiftCheckin : AdTarget
