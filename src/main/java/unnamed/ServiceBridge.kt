/*
 * Wraps a single untyped delegate object and exposes it through several unrelated interfaces and
 * helper methods. Each constructor stores a different kind of object in delegate, and each method
 * casts delegate to the type it needs. A method therefore only works on an instance built with the
 * matching delegate; any other delegate fails the cast. The behaviours include resetting app-id
 * preferences after a backup restore, RecyclerView child and parent bounds, spline fling physics,
 * a binder service call, experiment bucketing, WebView profile lookup, ID3 tag peeking, credential
 * sign-in and snapshot subscription tracking. runAndWatch is the only method that replaces
 * delegate after construction.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.util.EnumMap
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt
import kotlinx.serialization.json.JsonNull
import org.chromium.support_lib_boundary.ProfileBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * The interfaces implemented here share one delegate, so calling a method from an interface whose
 * delegate type was not supplied at construction throws ClassCastException at the `as` cast.
 */
class ServiceBridge : ChildBoundsCallback, ItemProvider, FloatDecaySpec, ServiceCall, ApproachAnimation,
    ServiceConnectionCallbacks, BarcodeWriter {

    /**
     * Holds all of this object's state, and every method reads it through a cast. runAndWatch may
     * replace it with a promoted manager, so later calls see the new object.
     */
    var delegate: Any? = null

    /**
     * Keeps the shared-preferences store as delegate. The marker file lives in noBackupFilesDir,
     * so it is missing after a restore even though the preferences may have come back; stored
     * values found then are wiped.
     */
    constructor(context: Context) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        delegate = sharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        // createNewFile returns false if the file appeared in the meantime, so only the call that
        // actually creates the marker checks and clears the preferences.
        if (!file.exists()) {
            try {
                // A fresh marker file means the app data was restored from a backup.
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            // commit() writes synchronously, so the cleared state is on disk
                            // before the constructor returns.
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // Level 3 is Log.DEBUG. A failure to create the marker is only logged, and the
                // preferences are kept unchanged.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    constructor(channel: ValueChannel) {
        this.delegate = channel
    }

    constructor(density: ScreenDensity) {
        // The FlingCalculator built here is the delegate read by getValue, getDuration,
        // getTotalOffset and getVelocity.
        delegate = FlingCalculator(FlingDefaults.FRICTION, density)
    }

    /**
     * Value 10 builds the recorder used by setLayoutAccessibility, 20 a SparseArray, and 22 the
     * EanWriter that log() forwards to. Any other value gives the 10-byte ParsableBytes scratch
     * that peekId3Metadata needs.
     */
    constructor(i: Int) {
        delegate = when (i) {
            10 -> FlagRecorder(1)
            20 -> SparseArray<Any?>()
            22 -> EanWriter(0)
            else -> ParsableBytes(10)
        }
    }

    constructor(o: Any?) {
        delegate = o
    }

    constructor()

    /**
     * Start edge including decoration and margin, e.g. left 100, left inset 4 and leftMargin 8
     * give 88. The view's layoutParams must be ItemLayoutParams.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.left - (view.layoutParams as ItemLayoutParams).decorInsets.left - layoutParams.leftMargin
    }

    /**
     * delegate must be a RemoteRequest, o the client and o1 the task source. The source is wrapped
     * in a binder callback so the remote side can complete it. The binder is written before the
     * request key, and that order is the layout sent with transaction code 2.
     */
    override fun accept(o: Any?, o1: Any?) {
        val request = delegate as RemoteRequest
        val client: BaseServiceClient = o as RemoteServiceClient
        val source = o1 as TaskCompletionSource<*>
        val callback = TaskCallbackBinder(source)
        val service: BaseServiceProxy = client.getService() as RemoteServiceProxy
        val requestKey = request.requestKey
        val parcel = service.obtainParcel()
        parcel.writeStrongBinder(callback)
        parcel.writeString(requestKey)
        service.transact(parcel, 2)
    }

    override fun getAbsVelocityThreshold(): Float {
        return 0.0f
    }

    /**
     * Nanoseconds are cut to whole milliseconds, and progress is that time over the fling
     * duration, e.g. 250 ms of 500 ms gives 0.5. A zero duration uses progress 1 to avoid dividing
     * by zero. The result is initialValue plus the signed distance scaled by the spline's distance
     * coefficient.
     */
    override fun getValue(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis: Long = playTimeNanos / 1000000L
        val flingInfo = (delegate as FlingCalculator).flingInfo(initialVelocity)
        val duration = flingInfo.duration
        val progress = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
        val distance = flingInfo.distance
        return Math.signum(flingInfo.initialVelocity) * distance * FlingSpline.at(progress).distanceCoefficient + initialValue
    }

    /**
     * Computes exp(deceleration / (rate - 1)) seconds and converts it to milliseconds. toLong
     * truncates to whole milliseconds before the multiplication to nanoseconds, so the result is
     * always a whole number of milliseconds.
     */
    override fun getDuration(initialVelocity: Float): Long {
        return (Math.exp(
            (delegate as FlingCalculator).splineDeceleration(initialVelocity) /
                    (FlingConstants.DECELERATION_RATE.toDouble() - 1.0)
        ) * 1000.0).toLong() * 1000000L
    }

    override fun getParentStart(): Int {
        return (delegate as androidx.recyclerview.widget.RecyclerView.LayoutManager).paddingLeft
    }

    /**
     * Usable end edge, e.g. width 1080 with paddingRight 16 gives 1064.
     */
    override fun getParentEnd(): Int {
        val layoutManager = delegate as androidx.recyclerview.widget.RecyclerView.LayoutManager
        return layoutManager.width - layoutManager.paddingRight
    }

    /**
     * Unlike getValue, this does not use flingInfo. It derives the full distance as
     * exp(rate/(rate-1) * deceleration) * friction * physicalCoefficient, gives it the velocity's
     * sign and adds the start value.
     */
    override fun getTotalOffset(initialValue: Float, initialVelocity: Float): Float {
        val calculator = delegate as FlingCalculator
        val deceleration: Double = calculator.splineDeceleration(initialVelocity)
        val rate: Double = FlingConstants.DECELERATION_RATE.toDouble()
        val coefficient: Double = (calculator.friction * calculator.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(initialVelocity) * distance + initialValue
    }

    /**
     * The index is ignored, so every position yields the same delegate item.
     */
    override fun get(i: Int): ListItem {
        return delegate as ConstantListItem
    }

    override fun getChildAt(i: Int): View? {
        return (delegate as androidx.recyclerview.widget.RecyclerView.LayoutManager).getChildAt(i)
    }

    override suspend fun approachAnimation(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onAnimationStep: Function1<Float, Unit>
    ): AnimationOutcome {
        // 28 is the default-argument mask: only the initial value and velocity are given.
        val animationState = AnimationStates.createWithDefaults(28, 0.0f, velocity)
        // The target passed on is the offset's magnitude with the velocity's sign, e.g. offset -30
        // and velocity 200 give 30. The raw offset is passed as well.
        val abs = Math.abs(offset)
        return ScrollAnimations.animateWithTarget(
            scope,
            Math.signum(velocity) * abs,
            offset,
            animationState,
            delegate as FloatAnimationSpec,
            onAnimationStep
        )
    }

    /**
     * Uses the same millisecond progress as getValue. The spline velocity coefficient times
     * distance over duration is per millisecond, and the factor 1000 turns it into units per
     * second.
     */
    override fun getVelocity(playTimeNs: Long, initialVelocity: Float): Float {
        val playTimeMillis: Long = playTimeNs / 1000000L
        val flingInfo = (delegate as FlingCalculator).flingInfo(initialVelocity)
        val duration = flingInfo.duration
        val velocityCoefficient =
            FlingSpline.at(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocityCoefficient
        return Math.signum(flingInfo.initialVelocity) * velocityCoefficient * flingInfo.distance / duration * 1000.0f
    }

    /**
     * Returns a JSON object with zero bounds whose noOutputDevice flag is true only when the
     * mapped ordinal of controlBarState is 1. A JSONException is only logged, and the object is
     * returned either way.
     */
    fun isDarkMode(view: View): JSONObject {
        var noOutputDevice = false
        val jSONObject = OmidJson.forBounds(0, 0, 0, 0)

        val uiModeManager = DeviceState.uiModeManager
        val currentModeType = uiModeManager?.currentModeType
        // OutputDevice.status is used only when a UiModeManager exists and the mode type is 4.
        // Every other case uses state 2.
        val controlBarState = if (uiModeManager != null && currentModeType != 1 && currentModeType == 4) {
            OutputDevice.status
        } else {
            2
        }

        when (OutputDeviceMappings.ordinals[UnboxedEnums.ordinal(controlBarState)]) {
            1 -> noOutputDevice = true
        }

        try {
            jSONObject.put("noOutputDevice", noOutputDevice)
            return jSONObject
        } catch (e: JSONException) {
            Log.e("OMIDLIB", "Error with setting output device status", e)
            return jSONObject
        }
    }

    /**
     * Mirrors getChildStart on the right side: right edge plus decoration inset plus rightMargin.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.right + (view.layoutParams as ItemLayoutParams).decorInsets.right + layoutParams.rightMargin
    }

    /**
     * Only a true z records i. A false z does nothing.
     */
    fun setLayoutAccessibility(i: Int, z: Boolean) {
        val recorder = delegate as FlagRecorder
        if (z) {
            recorder.record(i)
            return
        }
    }

    /**
     * Only format 15 is encoded, as the "0"-prefixed text passed to the EanWriter with format 8.
     * Any other format goes to Failures.illegalArgument, and null is returned if that call comes
     * back.
     */
    override fun log(s: String?, i: Int, map: EnumMap<*, *>?): BitGrid? {
        if (i == 15) {
            // UPC-A is written as EAN-13 with a leading zero.
            return (delegate as EanWriter).log("0$s", 8, map)
        }
        Failures.illegalArgument("Can only encode UPC-A, but got " + UnboxedEnums.nameOf(i))
        return null
    }

    /**
     * The bundle is ignored. Both connection callbacks forward to the ConnectionHandler delegate.
     */
    override fun onConnected(bundle: Bundle?) {
        (delegate as ConnectionHandler).handleConnected()
    }

    override fun onConnectionSuspended(i: Int) {
        (delegate as ConnectionHandler).onConnectionSuspended(i)
    }

    /**
     * Serializes obj with the indent, separator, HTML-escaping and lenient settings from the
     * delegate's JsonWriterConfig. An IOException is swallowed, so the text written up to that
     * point is returned, which may be partial or empty.
     */
    fun details(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = delegate as JsonWriterConfig
            val jsonObjectBuilder =
                JsonTextWriter(stringWriter, config.indent, config.lineSeparator, config.escapeHtml, config.lenient)
            jsonObjectBuilder.writeValue(obj)
            jsonObjectBuilder.finish()
            // The flush pushes any buffered output into the StringWriter before toString reads it.
            jsonObjectBuilder.out.flush()
        } catch (unused: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * Runs a fixed chain of gates: enough variations and an enabled context, forced variation,
     * active flag, hash attribute, filters or namespace, condition, parent conditions, hash
     * bucket, force, and then tracking. Each failing gate returns buildResult with index -1, which
     * buildResult reports as not in the experiment.
     */
    fun runExperiment(experiment: Experiment, map: Map<String, Any?>, featureId: String?): ExperimentResult {
        val context = delegate as EvaluationContext
        val stack = context.evaluationStack
        val savedGroups = context.savedGroups
        val userContext = context.userContext
        val variations = experiment.variations
        val parentConditions = experiment.parentConditions
        val key = experiment.key
        if (variations.size >= 2 && context.enabled) {
            val forced = context.forcedVariations[key]
            if (forced != null) {
                // A forced variation wins before any other gate and is parsed from its text, so a
                // non-integer value throws NumberFormatException.
                return buildResult(experiment, forced.toString().toInt(), false, featureId, null, null, map)
            }
            if (experiment.isActive == false) {
                return buildResult(experiment, -1, false, featureId, null, null, map)
            }
            val pair = ExperimentUtils.getHashAttribute(experiment.hashAttribute, userContext.attributes, map)
            val hashValue = pair.second
            // An empty attribute value, or the literal text "null", leaves nothing to hash, so the
            // user is excluded.
            if (hashValue.length == 0 || hashValue == "null") {
                return buildResult(experiment, -1, false, featureId, null, null, map)
            }
            val filters = experiment.filters
            // Filters take precedence; the namespace is checked only when filters is null.
            if (filters != null) {
                if (ExperimentUtils.isFilteredOut(filters, userContext.attributes, context)) {
                    return buildResult(experiment, -1, false, featureId, null, null, map)
                }
            } else {
                val namespace = experiment.namespace
                if (namespace != null) {
                    // A namespace is given as [id, rangeStart, rangeEnd].
                    val range: ValueTriple<String, Float, Float>? = if (namespace.size >= 3) {
                        val idPrimitive = JsonElements.asPrimitive(namespace.get(0))
                        val id = if (idPrimitive is JsonNull) null else idPrimitive.content
                        val start = JsonElements.floatOrNull(JsonElements.asPrimitive(namespace.get(1)))
                        val end = JsonElements.floatOrNull(JsonElements.asPrimitive(namespace.get(2)))
                        // A missing or non-numeric part makes range null, and then the namespace
                        // excludes nobody.
                        if (id != null && start != null && end != null) {
                            ValueTriple(id, start, end)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (range != null) {
                        // Hashes the value with "__" appended, version 1 and the namespace id as
                        // seed. A null hash, or one outside [start, end], excludes the user.
                        val namespaceHash = ExperimentUtils.hash(hashValue + "__", 1, range.first)
                        val inNamespace = if (namespaceHash != null) {
                            ExperimentUtils.inRange(namespaceHash, Pair(range.second, range.third))
                        } else {
                            false
                        }
                        if (!inNamespace) {
                            return buildResult(experiment, -1, false, featureId, null, null, map)
                        }
                    }
                }
            }
            val condition = experiment.condition
            if (condition != null) {
                val attributes = userContext.attributes
                // A condition that does not convert to an ObjectValue is evaluated as an empty
                // object.
                val conditionValue = ei9.y(condition) as? ObjectValue ?: ObjectValue(emptyMap())
                if (!ConditionEvaluator(0).evaluate(attributes, conditionValue, savedGroups)) {
                    return buildResult(experiment, -1, false, featureId, null, null, map)
                }
            }
            if (parentConditions != null) {
                // The stack keys are captured once, and each parent restarts from that copy, so
                // keys added while evaluating one parent do not carry into the next.
                val evaluated = LinkedHashSet(stack.keys)
                for (parent in parentConditions) {
                    stack.keys = LinkedHashSet(evaluated)
                    val evaluator = FeatureEvaluator(context, emptyMap())
                    val parentId = parent.id
                    val parentCondition = parent.condition
                    val attributes = JsonElements.asObject(parentCondition)
                        .mapValues { entry -> ei9.y(entry.value) }
                    val featureResult = evaluator.evaluateFeature(parentId, attributes)
                    // A cyclic prerequisite excludes the user instead of being evaluated further.
                    if (featureResult.source == FeatureSource.cyclicPrerequisite) {
                        return buildResult(experiment, -1, false, featureId, null, null, map)
                    }
                    // The parent feature's value is exposed under the key "value", or as an empty
                    // map when null, and the parent's condition is tested against it.
                    val valueMap = featureResult.value?.let { mapOf("value" to it) } ?: emptyMap()
                    val conditionValue =
                        ei9.y(parentCondition) as? ObjectValue ?: ObjectValue(emptyMap())
                    if (!ConditionEvaluator(0).evaluate(valueMap, conditionValue, savedGroups)) {
                        return buildResult(experiment, -1, false, featureId, null, null, map)
                    }
                }
            }
            // Seeds the hash with experiment.seed, falling back to the key, with hash version 1 by
            // default. A null hash excludes the user.
            val hash = ExperimentUtils.hash(hashValue, experiment.hashVersion ?: 1, experiment.seed ?: key)
                ?: return buildResult(experiment, -1, false, featureId, null, null, map)
            // Derives the ranges when none are given. For example, two variations with weights 0.5
            // and 0.5 and coverage 0.4 give [0, 0.2] and [0.5, 0.7]. A hash that falls in a gap
            // matches no range.
            var ranges = experiment.ranges
            if (ranges == null) {
                val size = variations.size
                val coverage = experiment.coverage ?: 1.0f
                val weights = experiment.weights ?: emptyList()
                var cumulative = 0.0f
                val clampedCoverage = if (coverage > 1.0f) 1.0f else if (coverage < 0.0f) 0.0f else coverage
                var list = ExperimentUtils.equalWeights(size)
                // Explicit weights are used only when there is one per variation.
                if (weights.size == size) {
                    list = weights
                }
                val total = list.reduce { sum, weight -> sum + weight }.toDouble()
                // Weights that do not add up to 1 are replaced by equal weights.
                if (total < 0.99 || total > 1.01) {
                    list = ExperimentUtils.equalWeights(size)
                }
                ranges = list.map { weight ->
                    val startFactor = Math.pow(10.0, 4.0).toFloat()
                    // Starts and ends are rounded to four decimals.
                    val start = (cumulative * startFactor).roundToInt() / startFactor
                    val endFactor = Math.pow(10.0, 4.0).toFloat()
                    val end = ((clampedCoverage * weight + cumulative) * endFactor).roundToInt() / endFactor
                    cumulative += weight
                    Pair(start, end)
                }
            }
            val index = ranges.indexOfFirst { ExperimentUtils.inRange(hash, it) }
            if (index < 0) {
                return buildResult(experiment, -1, false, featureId, null, null, map)
            }
            // A forced index applies only after the user passed every gate and landed in a range,
            // and it is reported with hashUsed false.
            val force = experiment.force
            if (force != null) {
                return buildResult(experiment, force, false, featureId, null, null, map)
            }
            val result = buildResult(experiment, index, true, featureId, hash, false, map)
            // The callback runs only for results the tracking cache does not report as tracked. A
            // throwing callback is logged, and the result is still returned.
            if (!context.trackingCache.isTracked(experiment, result)) {
                try {
                    context.trackingCallback.invoke(experiment, result)
                    return result
                } catch (e: Exception) {
                    Log.e("GrowthBook", "ExperimentEvaluator: trackingCallback exception for '$key'", e)
                    return result
                }
            }
            return result
        }
        return buildResult(experiment, -1, false, featureId, null, null, map)
    }

    /**
     * Turns an index into a result. Any index outside the variations, such as -1, sets
     * inExperiment false and falls back to index 0. With three variations and no meta, -1 gives
     * variation 0 with key "0".
     */
    fun buildResult(
        experiment: Experiment,
        i: Int,
        hashUsed: Boolean,
        featureId: String?,
        bucket: Float?,
        stickyBucketUsed: Boolean?,
        map: Map<String, Any?>
    ): ExperimentResult {
        var index = i
        val variations = experiment.variations
        val context = delegate as EvaluationContext
        val inExperiment: Boolean
        if (index >= 0 && index < variations.size) {
            inExperiment = true
        } else {
            inExperiment = false
            index = 0
        }
        // The hash attribute and value are looked up again here, so every result carries them,
        // even for excluded users.
        val pair = ExperimentUtils.getHashAttribute(experiment.hashAttribute, context.userContext.attributes, map)
        val hashAttribute = pair.first
        val hashValue = pair.second
        val meta = experiment.meta ?: emptyList()
        val variationMeta = if (meta.size > index) meta[index] as VariationMeta else null
        // With no variations at all, index 0 is out of range and NullValue is used.
        val value = if (index < variations.size) variations[index] as ConfigValue else NullValue
        val variationKey = variationMeta?.key ?: index.toString()
        val stickyBucket = stickyBucketUsed ?: false
        val name = variationMeta?.name
        val passthrough = variationMeta?.passthrough
        return ExperimentResults.create(
            inExperiment, index, value, hashAttribute, hashValue, variationKey, name, bucket, passthrough,
            hashUsed, featureId, stickyBucket
        )
    }

    /**
     * Throws when multi-profile support is missing. Otherwise it needs a
     * ProfileStoreBoundaryInterface delegate, as getInstance supplies, and wraps the returned
     * boundary object.
     */
    fun getOrCreateProfile(name: String): WebViewProfile {
        if (!WebViewFeatures.MULTI_PROFILE.isSupported()) {
            throw WebViewFeatures.unsupportedOperation()
        }
        return WebViewProfile(
            BoundaryInterfaces.castTo(
                ProfileBoundaryInterface::class.java,
                (delegate as ProfileStoreBoundaryInterface).getOrCreateProfile(name)
            ) as ProfileBoundaryInterface
        )
    }

    suspend fun dispatchValue(value: Double) {
        val channel = delegate as ValueChannel
        channel.send(value)
    }

    /**
     * Negative or too-large indexes return false. Otherwise the interval holding i is found and i
     * becomes a local index, e.g. interval start 5 and i 7 give 2. The result is true only when a
     * resolver exists and returns SPECIAL by identity.
     */
    fun isSpecialContent(i: Int): Boolean {
        if (i >= 0) {
            val intervals = delegate as IntervalList
            if (i < intervals.size) {
                val interval = intervals.intervalAt(i)
                val typeResolver = (interval.content as IntervalContent).typeResolver
                val localIndex: Int = i - interval.startIndex
                if (typeResolver != null && typeResolver.invoke(localIndex) === ContentKind.SPECIAL) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Without an activity, this returns SignInFailed at once. Only a custom credential of the
     * ID-token type yields SignInSuccess; any other credential type fails.
     */
    suspend fun signInWithGoogle(): Any {
        val failed = SignInFailed
        val activity = (delegate as ActivityHolder).activity ?: return failed
        try {
            val option = IdTokenOption()
            val options = listOf(option)
            val request = CredentialRequest(ArrayList(options).toList())
            val response = CredentialCalls.getCredential(activity, request)
            val credential = response.credential
            if (credential is CustomCredentialData &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                val idTokenCredential = IdTokenCredentials.fromBundle(credential.data as Bundle)
                return SignInSuccess(
                    idTokenCredential.idToken,
                    GoogleAccountInfo(
                        idTokenCredential.displayName,
                        idTokenCredential.id,
                        idTokenCredential.profilePictureUri?.toString()
                    )
                )
            }
            return failed
        } catch (e: Exception) {
            // CancellationException is rethrown so coroutine cancellation propagates. A user
            // cancelling the credential request maps to SignInCancelled, and every other error to
            // SignInFailed.
            if (e is CancellationException) throw e
            return if (e is CredentialCancellationException) SignInCancelled else failed
        }
    }

    /**
     * Peeks past leading ID3 tags, decoding the first one, and stops at the first byte
     * sequence that looks like a frame header or when the search limit is exceeded.
     */
    fun peekId3Metadata(input: PeekableInput, framePredicate: FramePredicate, maxSearchBytes: Int): TagMetadata? {
        val scratch = delegate as ParsableBytes
        var peekedId3Bytes = 0
        var metadata: TagMetadata? = null
        while (true) {
            // The outer loop starts a fresh search after each ID3 tag, with searchedBytes reset to
            // 0.
            var searchedBytes = 0
            while (true) {
                // A 10-byte window slides one byte per miss. For example, searchedBytes 3 gives
                // offset 3 and end 13, and only the byte at index 12 is peeked. After each tenth
                // slide, the last nine bytes move back to the front.
                val offset = searchedBytes % 10
                val end = offset + 10
                if (offset == 0 && searchedBytes != 0) {
                    val data = scratch.data
                    System.arraycopy(data, 10, data, 0, 9)
                }
                val length = if (searchedBytes == 0) 10 else 1
                try {
                    input.peekFully(scratch.data, end - length, length)
                } catch (e: EOFException) {
                    // At end of input, the peek position is rewound and moved past the ID3 bytes
                    // already seen, and any decoded metadata is returned.
                    input.resetPeekPosition()
                    input.advancePeekPosition(peekedId3Bytes)
                    return metadata
                }
                scratch.setPosition(offset)
                scratch.setLimit(end)
                if (scratch.bytesLeft() < 3) {
                    ByteBounds.check(scratch.position, scratch.limit)
                    return null
                }
                val tag = scratch.readUnsignedInt24()
                // Steps back over the three tag bytes so the size field and the frame check below
                // both read from tagStart.
                scratch.position -= 3
                val tagStart = scratch.position
                // 4801587 is "ID3" read as a 24-bit integer.
                if (tag == 4801587) {
                    // Moves from tagStart to the synchsafe size field. That size excludes the
                    // 10-byte header, hence the +10.
                    scratch.skipBytes(6)
                    val tagLength = scratch.readSynchSafeInt()
                    val totalLength = tagLength + 10
                    // Only the first tag is decoded, from its copied header plus the peeked body.
                    // Later tags are stepped over.
                    if (metadata == null) {
                        val bytes = ByteArray(totalLength)
                        System.arraycopy(scratch.data, tagStart, bytes, 0, 10)
                        input.peekFully(bytes, 10, tagLength)
                        metadata = Id3Decoder(framePredicate).decode(totalLength, bytes)
                    } else {
                        input.advancePeekPosition(tagLength)
                    }
                    // The running total lets the final peek position land just after all ID3 tags.
                    peekedId3Bytes += totalLength
                    break
                }
                // A value of -1 means the four bytes at tagStart are not a frame header. The first
                // miss grows the scratch to 20 bytes so later windows, which end at up to 19, fit.
                // A found header or an exhausted search limit rewinds and positions after the ID3
                // tags, leaving the frame itself unpeeked.
                if (MpegHeaders.frameSize(scratch.readInt()) == -1) {
                    if (searchedBytes == 0) {
                        scratch.reset(20)
                    }
                    if (++searchedBytes <= maxSearchBytes) {
                        continue
                    }
                }
                input.resetPeekPosition()
                input.advancePeekPosition(peekedId3Bytes)
                return metadata
            }
        }
    }

    /**
     * Returns the holder's backing array to the shared pool under the pool's lock. The array is
     * dropped when adding it would reach MAX_POOL_SIZE.
     */
    fun releaseBuffer() {
        val holder = delegate as BufferHolder
        val pool = ByteArrayPool
        val bytes = holder.buffer.array()
        synchronized(pool) {
            val totalSize = pool.totalSize
            if (bytes.size + totalSize < PoolLimits.MAX_POOL_SIZE) {
                pool.totalSize = totalSize + bytes.size / 2
                pool.arrays.addLast(bytes)
            }
        }
    }

    fun runAndWatch(target: WatchTarget, block: () -> Any?): Any? {
        // A null delegate, as left after disposal, is reported through Errors.illegalState.
        if (delegate as SubscriptionManager? == null) {
            Errors.illegalState("Called runAndWatch on a manager that has been disposed of")
        }
        val manager = delegate as SubscriptionManager?
        if (manager is SingleChannelManager) {
            val channel = manager.channel
            // Promotion happens only when a single-channel manager already tracks a channel other
            // than target.
            if (channel != null && channel != target) {
                // Switch to a manager that can track several channels.
                val promoted = MultiChannelManager()
                val currentChannel = manager.channel
                if (currentChannel == null) {
                    Errors.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val subscriptions = manager.subscriptions
                val entries = promoted.entries
                if (subscriptions == null) {
                    val subscriber = manager.subscriber
                    entries.add(Subscription(subscriber!!, currentChannel))
                } else {
                    val elements = subscriptions.elements
                    val metadata = subscriptions.metadata
                    // Each metadata long packs eight slot bytes. Groups before lastIndex scan 8
                    // slots and the group at lastIndex scans 7. Slot bytes below 128 count as
                    // occupied, and each such slot's element at group*8 + j is copied with the
                    // current channel.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080: a group without any full slot.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        entries.add(Subscription(element, currentChannel))
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // The old manager is released and replaced, so the code below and later calls use
                // the multi-channel manager.
                promoted.flush()
                manager.release()
                this.delegate = promoted
            }
        }
        val current = delegate as SubscriptionManager
        val readObserver = current.readObserver(target)
        val snapshot = SnapshotRegistry.current().withReadObserver(readObserver)
        current.prepare(target)
        // The block runs inside a snapshot with the manager's read observer. The previous snapshot
        // is restored and the new one disposed even if the block throws; flush runs only after a
        // normal return.
        val result = try {
            val previous = snapshot.enter()
            try {
                block.invoke()
            } finally {
                StateSnapshot.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
        current.flush()
        return result
    }

    companion object {

        /**
         * Cached by getInstance on first use.
         */
        @JvmField
        var instance: ServiceBridge? = null

        @JvmStatic
        fun fromId(id: Int): ServiceBridge {
            return ServiceBridge(KeyedValues.wrap(IntegerKeys.of(id)))
        }

        @JvmStatic
        fun joinWithSeparator(param1: String, param2: String): String {
            return TextJoiner.join(param1, "|T|", param2, "|*")
        }

        @JvmStatic
        fun getInstance(): ServiceBridge {
            if (!WebViewFeatures.MULTI_PROFILE.isSupported()) {
                throw WebViewFeatures.unsupportedOperation()
            }

            var current = instance
            if (current == null) {
                current = ServiceBridge(WebViewGlue.factory.getProfileStore())
                instance = current
            }

            return current
        }
    }
}
