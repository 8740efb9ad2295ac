package unnamed

import kotlinx.serialization.KSerializer

/** The yearly offer's serializer, by the name UserPaymentConfigSerializer uses. */
object YearlyOfferSerializer : KSerializer<YearlyOffer> by YearlyOffer.serializer()
