// The names the merged code gives cryptography-kotlin's provider registry (the library itself, dev.whyoleg.cryptography:cryptography-core-jvm, is served and used).
package unnamed

import dev.whyoleg.cryptography.CryptographyProvider
import dev.whyoleg.cryptography.CryptographyProviderApi

/** The registered crypto providers, each behind its lazy, as the library's registry holds them (a live view). */
@OptIn(CryptographyProviderApi::class)
object CryptoRegistry {
    @JvmField
    val registered: Iterable<Lazy<CryptographyProvider>> =
        Iterable { CryptographyProvider.Registry.registeredProviders.map { lazyOf(it) }.iterator() }
}

/** Takes a registered provider out of its lazy. */
object ProviderPredicate : Function1<Lazy<CryptographyProvider>, CryptographyProvider> {
    override fun invoke(provider: Lazy<CryptographyProvider>): CryptographyProvider = provider.value
}
