// Stand-in for the Google Mobile Ads SDK's request-signal parts (renamed) that AdRequestParams
// holds: each is a signal object the SDK fills and serializes; the app reads none of their members.
package unnamed

/** One ad size the slot accepts (valid_ad_sizes). */
class AdSizeSpec

/** A nested bundle of signals (eco, fwd_common_cld_obj, l_signals). */
class SignalBundle

/** An installed mediation adapter's init data (installed_adapter_data). */
class AdapterInitData

/** The privacy-related signals, built once per request. */
class PiiData(@JvmField val kind: Int)

/** The request's quality signals. */
class QualitySignals

/** The forwarded config object (fwd_cld_obj). */
class ForwardCldObject

/** The SDK environment signals, built once per request. */
class SdkEnvironment(@JvmField val kind: Int)

/** The device signals, built once per request (the build's DeviceInfo is another class). */
class DeviceSignals(@JvmField val kind: Int)

/** The ad unit's quality signals. */
class AdUnitQualitySignals

/** The video options of the request. */
class VideoSettings

/** The parent ad's config, for ads loaded inside another ad. */
class ParentAdConfig

/** The client-side rendering output. */
class CsrbOutput
