/*
 * Holds the signals for one ad request as mutable properties, each tagged with a SignalKey
 * annotation that carries a short string key. Non-null properties start at 0, false, an empty
 * string or an empty collection. Nullable ones start as null, so a value never assigned can be
 * told apart from one set to zero, false or empty. Collection-typed vals and the nested pii,
 * device and sdkEnv objects are created once per instance, so callers fill them in place rather
 * than replace them. Three private properties can be written only through the setter methods at
 * the end, two of which can only store one fixed value.
 */
package unnamed

import android.os.Bundle

class AdRequestParams {

    /**
     * Defaults to the string "0" rather than empty or null, so it always reads "0" until a caller
     * assigns something else.
     */
    @SignalKey("adid_p")
    var adId : String = "0"

    /**
     * A val list: the reference never changes, and entries are added to or removed from this same
     * instance, which starts empty.
     */
    @SignalKey("valid_ad_sizes")
    val validAdSizes: ArrayList<AdSizeSpec> = arrayListOf()

    @SignalKey("is_greater_than_max_allowed_banner_size")
    var greaterThanMaxAllowedBannerSize : Boolean = false

    /**
     * Like most nullable properties here it starts as null, so an untouched value is kept distinct
     * from an empty string.
     */
    @SignalKey("rafmt")
    var renderFormat : String? = null

    @SignalKey("inline_adaptive_slot")
    var inlineAdaptiveSlot : Boolean? = null

    @SignalKey("format")
    var format : String? = null

    @SignalKey("fluid")
    var fluid : String? = null

    @SignalKey("sz")
    var size : String? = null

    /**
     * Float density and the Int dimensions below all default to zero, so an unset value cannot be
     * told apart from a real zero.
     */
    @SignalKey("u_sd")
    var displayDensity : Float = 0f

    @SignalKey("sw")
    var screenWidth: Int = 0

    @SignalKey("sh")
    var screenHeight :Int = 0

    @SignalKey("u_w")
    var viewportWidth :Int = 0

    @SignalKey("u_h")
    var viewportHeight : Int = 0

    @SignalKey("u_so")
    var screenOrientation : String? = null

    /**
     * Nullable, but it starts as an empty string rather than null, unlike the other nullable
     * strings in this class.
     */
    @SignalKey("slotname")
    var slotName : String? =""

    @SignalKey("rbv")
    var requestedBannerVersion : Boolean? = null

    @SignalKey("rbi")
    var requestedBannerId : Boolean? = null

    /**
     * Long, starting at 0 until a caller stores a value.
     */
    @SignalKey("start_signals_timestamp")
    var startSignalsTimestamp : Long = 0

    /**
     * Unlike validAdSizes this list is a nullable var, so it is either assigned whole or left
     * null.
     */
    @SignalKey("kw")
    var keywords : ArrayList<String>? = null

    /**
     * This and the next seven Int? values are independent; any subset may be set while the rest
     * stay null.
     */
    @SignalKey("sam_l")
    var samLeft : Int? = null

    @SignalKey("sam_t")
    var samTop : Int? = null

    @SignalKey("sam_r")
    var samRight : Int? = null

    @SignalKey("sam_b")
    var samBottom : Int? = null

    @SignalKey("rc_tl")
    var rcTopLeft : Int? = null

    @SignalKey("rc_tr")
    var rcTopRight : Int? = null

    @SignalKey("rc_bl")
    var rcBottomLeft : Int? = null

    @SignalKey("rc_br")
    var rcBottomRight : Int? = null

    /**
     * Non-null Int starting at 0, while tagForAdultTreatment below is Int? starting at null.
     */
    @SignalKey("tag_for_child_directed_treatment")
    var tagForChildDirectedTreatment : Int = 0

    @SignalKey("tfat")
    var tagForAdultTreatment : Int? = null

    @SignalKey("eco")
    var ecoData : SignalBundle? = null

    @SignalKey("test_request")
    var testRequest : Boolean = false

    @SignalKey("d_imp_hdr")
    var disableImpressionHeader : Boolean = false

    @SignalKey("ppid")
    var publisherProvidedId : String? = null

    @SignalKey("url")
    var url : String? = null

    /**
     * Held as a Set, so a URL assigned twice within it appears once.
     */
    @SignalKey("neighboring_content_urls")
    var neighboringContentUrls : Set<String>? = null

    @SignalKey("custom_targeting")
    var customTargeting : Map<String, String>? = null

    @SignalKey("request_agent")
    var requestAgent : String? = null

    @SignalKey("tag_for_under_age_of_consent")
    var tagForUnderAgeOfConsent : Int = 0

    @SignalKey("max_ad_content_rating")
    var maxAdContentRating : String? = null

    @SignalKey("arek")
    var arekToken : String? = null

    /**
     * Non-null and starts empty, never null.
     */
    @SignalKey("ms")
    var mediationState : String = ""

    @SignalKey("ad_types")
    val adTypes : ArrayList<String> = arrayListOf()

    /**
     * Keyed by String; putting an existing key again replaces the earlier AdapterInitData for it.
     */
    @SignalKey("installed_adapter_data")
    val installedAdapterData : MutableMap<String, AdapterInitData> = mutableMapOf()

    @SignalKey("app_switched")
    var appSwitched : Boolean? = null

    @SignalKey("android_permissions")
    val androidPermissions : ArrayList<String> = arrayListOf()

    /**
     * A val: the PiiData built here with the argument 0 stays the same object for the life of this
     * instance.
     */
    @SignalKey("pii")
    val pii = PiiData(0)

    @SignalKey("quality_signals")
    var qualitySignals : QualitySignals? = null

    @SignalKey("am")
    var adMode : Int = 0

    @SignalKey("ma")
    var mobileAdsApproved : Boolean = false

    @SignalKey("sp")
    var signalPresent : Boolean = false

    @SignalKey("muv")
    var mediaUpdateVersion : Int = 0

    @SignalKey("muv_min")
    var mediaUpdateMin : Int? = null

    @SignalKey("muv_max")
    var mediaUpdateMax : Int? = null

    @SignalKey("muv_percent")
    var mediaUpdatePercent : Double? = null

    @SignalKey("rm")
    var renderMode : Int = 0

    @SignalKey("riv")
    var renderImplVersion : Int = 0

    @SignalKey("android_app_volume")
    var androidAppVolume : Float = 0f

    @SignalKey("android_app_muted")
    var androidAppMuted : Boolean = false

    /**
     * Same pattern as pii: created once with the argument 0 and never reassigned.
     */
    @SignalKey("device")
    val device = DeviceSignals(0)

    @SignalKey("cldut")
    var cldUpdateTimestamp : Long = 0

    @SignalKey("fwd_cld")
    var fwdCld : String? = null

    @SignalKey("fwd_cld_obj")
    var fwdCldObject : ForwardCldObject? = null

    @SignalKey("fwd_common_cld")
    var fwdCommonCld : String? = null

    @SignalKey("fwd_common_cld_obj")
    var fwdCommonCldObject : SignalBundle? = null

    /**
     * Starts as a new empty android.os.Bundle rather than null, unlike extras further down, which
     * is nullable.
     */
    @SignalKey("shared_pref")
    var sharedPrefs : Bundle = Bundle()

    @SignalKey("gct")
    var gct : String? = null

    @SignalKey("de")
    var deviceEnvironment : String? = null

    @SignalKey("collect_response_logs")
    var collectResponseLogs : Boolean? = null

    @SignalKey("test_mode")
    var testMode : Int = 0

    @SignalKey("linked_device")
    var linkedDevice: Int = 0

    @SignalKey("inspector_extras")
    var inspectorExtras : String? = null

    @SignalKey("risd")
    var remoteInitSignalDelay : Int? = null

    @SignalKey("omid_v")
    var omidVersion : String? = null

    @SignalKey("client_omid_v")
    var clientOmidVersion : String? = null

    @SignalKey("client_omid_p")
    var clientOmidPartner : String? = null

    @SignalKey("pn")
    var packageName : String = ""

    @SignalKey("vc")
    var versionCode : Int? = null

    @SignalKey("an")
    var appName : String? = null

    @SignalKey("vnm")
    var versionName : String? = null

    @SignalKey("dl")
    var deviceLanguage : String? = null

    @SignalKey("request_id")
    var requestId : String? = null

    @SignalKey("rtb")
    var realTimeBidding : String? = null

    /**
     * The only property with no SignalKey annotation; its elements may be of any type.
     */
    var extraList : List<*>? = null

    @SignalKey("gmp_app_id")
    var gmpAppId : String? = null

    @SignalKey("fbs_aiid")
    var firebaseInstallationId : String? = null

    @SignalKey("fbs_aeid")
    var firebaseExperimentId: String? = null

    @SignalKey("apm_id_origin")
    var apmIdOrigin : String? = null

    @SignalKey("app_wp_code")
    var appWpCode : String? = null

    @SignalKey("app_code")
    var appCode : String? = null

    @SignalKey("js")
    var javascriptSource : String = ""

    /**
     * A val fixed at false, so it cannot change after construction, while isDecagon below is a var
     * that starts as true.
     */
    @SignalKey("is_nonagon")
    val isNonagon : Boolean = false

    @SignalKey("is_decagon")
    var isDecagon : Boolean = true

    @SignalKey("extra_caps")
    var extraCaps : String? = null

    @SignalKey("target_api")
    var targetApi : Int? = null

    @SignalKey("ev")
    var eventId : String? = null

    /**
     * Created once with the argument 0, like pii and device.
     */
    @SignalKey("sdk_env")
    val sdkEnv = SdkEnvironment(0)

    @SignalKey("cog")
    var cog : Boolean? = null

    @SignalKey("coh")
    var coh : Boolean? = null

    @SignalKey("gl")
    var glRenderer : String? = null

    @SignalKey("dgl")
    var dgl : String? = null

    @SignalKey("simulator")
    var simulator : Boolean? = null

    @SignalKey("is_latchsky")
    var isLatchsky : Boolean = false

    @SignalKey("hl")
    var hostLanguage : String? = null

    /**
     * A val list starting empty; languages are added to this instance, unlike hostLanguage above,
     * which holds a single nullable string.
     */
    @SignalKey("hl_list")
    val hostLanguages : ArrayList<String> = arrayListOf()

    @SignalKey("dlc")
    var dlc : String? = null

    @SignalKey("mv")
    var mediaVersion : String? = null

    @SignalKey("submodel")
    var submodel : String? = null

    @SignalKey("is_bstar")
    var isBstar : Boolean? = null

    @SignalKey("build_api_level")
    var buildApiLevel : Int? = null

    @SignalKey("carrier")
    var carrier : String? = null

    @SignalKey("cnt")
    var contentCount : Int? = null

    @SignalKey("gnt")
    var networkTypeCode : Int? = null

    @SignalKey("pt")
    var playbackTime : Int? = null

    @SignalKey("eid")
    var experimentId : String? = null

    @SignalKey("support_transparent_background")
    var supportTransparentBackground : Boolean? = null

    @SignalKey("session_id")
    var sessionId : String? = null

    @SignalKey("ad_unit_quality_signals")
    var adUnitQualitySignals : AdUnitQualitySignals? = null

    /**
     * Nullable, unlike sharedPrefs, which always holds a Bundle.
     */
    @SignalKey("extras")
    var extras : Bundle? = null

    @SignalKey("native_version")
    var nativeVersion : Int? = null

    @SignalKey("native_templates")
    var nativeTemplates : List<String>? = null

    @SignalKey("native_custom_templates")
    var nativeCustomTemplates : List<String>? = null

    @SignalKey("enable_native_media_orientation")
    var enableNativeMediaOrientation : Boolean? = null

    @SignalKey("native_media_orientation")
    var nativeMediaOrientation : String? = null

    @SignalKey("use_custom_mute")
    var useCustomMute : Boolean? = null

    @SignalKey("ccg_on")
    var ccgOn : Boolean? = null

    @SignalKey("sccg_dir")
    var sccgDir : Int? = null

    @SignalKey("sccg_tap")
    var sccgTap : Boolean? = null

    @SignalKey("video")
    var video : VideoSettings? = null

    @SignalKey("disable_image_loading")
    var disableImageLoading : Boolean? = null

    @SignalKey("preferred_ad_choices_position")
    var preferredAdChoicesPosition : Int? = null

    @SignalKey("nrwv")
    var nativeRewardVersion : Int? = null

    @SignalKey("topics")
    var topics : String? = null

    @SignalKey("atps")
    var atps : Int? = null

    @SignalKey("aos")
    var aos : Int = 0

    @SignalKey("ibrr")
    var ibrr : Boolean? = null

    @SignalKey("iconad")
    var iconad : Boolean? = null

    @SignalKey("iconad_placement")
    var iconadPlacement : Int? = null

    @SignalKey("correlation_id")
    var correlationId : String? = null

    @SignalKey("uses_media_view")
    var usesMediaView : Boolean? = null

    @SignalKey("ins_pn")
    var insPn : String? = null

    @SignalKey("ini_pn")
    var iniPn : String? = null

    @SignalKey("signal_type")
    var signalType : String? = null

    @SignalKey("scar")
    var scar : Boolean? = null

    @SignalKey("ppt_p13n")
    var pptP13n : Int? = null

    @SignalKey("lft")
    var lft : Int? = null

    /**
     * A nullable map; assigning a new map replaces the whole previous one.
     */
    @SignalKey("p_signals")
    var pSignals : Map<String, String>? = null

    @SignalKey("is_sdk_preload")
    var isSdkPreload : Boolean? = null

    @SignalKey("dspct")
    var dspct : Int? = null

    @SignalKey("l_signals")
    var lSignals : SignalBundle? = null

    @SignalKey("parent_ad_config")
    var parentAdConfig : ParentAdConfig? = null

    @SignalKey("m_state")
    var mState : Map<String, String>? = null

    @SignalKey("max_num_ads")
    var maxNumAds : Int? = null

    @SignalKey("csrb_output")
    var csrbOutput : CsrbOutput? = null

    @SignalKey("parent_common_config")
    var parentCommonConfig : ParentCommonConfig? = null

    /**
     * Private, so outside code changes it only through setTimestampSignal.
     */
    @SignalKey("tsi")
    private var timestampSignal : Long? = null

    /**
     * Private; setS2sRequestRate is the only writer, and it can only store 1.
     */
    @SignalKey("s2s_rr")
    private var s2sRequestRate : Int? = null

    /**
     * Private; setInlineConfig is the only writer, and it can only store true.
     */
    @SignalKey("ic")
    private var inlineConfig : Boolean? = null

    @SignalKey("isi")
    var isInterstitial : Boolean? = null

    @SignalKey("max_shd_s")
    var maxShdSeconds: Int? = null

    @SignalKey("max_w")
    var maxWidth : Int? = null

    @SignalKey("max_h")
    var maxHeight : Int? = null

    @SignalKey("pcr")
    var pcrEnabled : Boolean? = null

    /**
     * Accepts null, so a caller can also put the value back to unset.
     */
    fun setTimestampSignal(value : Long?) {
        timestampSignal = value
    }

    /**
     * Only ever stores true; nothing in this class sets it back to false or null.
     */
    fun setInlineConfig() {
        inlineConfig = true
    }

    /**
     * Always stores 1; callers cannot choose another rate.
     */
    fun setS2sRequestRate() {
        s2sRequestRate = 1
    }

}
