// Stand-in name for Tink's JCE engine factory as the merged code calls it: an EngineCreator asked for an algorithm's engine from a provider.
package unnamed

import java.security.Provider

typealias EngineWrapper = EngineCreator

fun EngineCreator.getInstance(algorithm: String, provider: Provider?): Any = create(algorithm, provider)
