/*
 * Groups many unrelated behaviours in one class: the variant number fixed at construction decides
 * what the untyped slots primary and secondary hold, and each method casts those slots to the
 * types it needs. The secondary constructors pick a variant and fill both slots, while the
 * Int-only constructor builds default contents for a few variants. Methods cover an HTTP callback
 * bridge, pager snapping math, a serial async task chain, feature-rule evaluation, preference
 * reads and writes, stack-trace trimming and tree dispatch. A method works only on an instance
 * whose variant stored matching types, since otherwise its cast throws ClassCastException;
 * startFling, reset and dispatchAll also reassign the slots, so their contents depend on call
 * order too.
 */
package unnamed

import android.animation.Animator
import android.net.Uri
import android.util.Log
import android.view.animation.Animation
import androidx.compose.ui.unit.Density
import androidx.work.impl.WorkDatabase_Impl
import com.google.common.util.concurrent.ListenableFuture
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Both slots are plain mutable fields shared by every method, so code that reads one must run on
 * an instance of the variant that filled it, after any method that replaces it.
 */
class VariantHolder(
    @JvmField val variant: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : fj3, vh7, mc7, Callback, qr0, v87, k36 {
    /**
     * Variant 1 holds an atomic reference to the latest future for submitAsync, 15 a float state
     * read by isNonZero, 23 two counters and 24 a 16-slot vector that dispatchAll drains. 17
     * leaves both slots null, and any number without a branch gets the stream pair built in the
     * else branch.
     */
    constructor(variant: Int) : this(variant, null, null) {
        when (variant) {
            1 -> {
                primary = AtomicReference(eo3.b)
                secondary = pd2(1, false)
            }
            15 -> {
                val converter = dja.f
                val initialValue = 0.0f
                secondary = ns(converter, initialValue, converter.a.invoke(initialValue) as ss, Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
            17 -> {
            }
            20 -> {
                primary = e65()
                secondary = e65()
            }
            23 -> {
                primary = AtomicInteger()
                secondary = AtomicInteger()
            }
            24 -> {
                primary = ObjectVector(arrayOfNulls<u74>(16))
            }
            29 -> {
                val source = wi4(23)
                primary = wn6.c.q()
                secondary = s94.b(source)
            }
            else -> {
                // Both slots share one buffer with an initial capacity of 512, so bytes written
                // through the DataOutputStream in secondary land in the ByteArrayOutputStream in
                // primary.
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
        }
    }

    /**
     * Variant 21: addEntry appends name=value strings to the list in primary, and toString prints
     * the simple class name of target first.
     */
    constructor(target: Any?) : this(21, ArrayList<String>(), target)
    /**
     * Variant 25: the counter starts at 0 and is the one-shot flag that cancel moves to 1 before
     * invoking the handler.
     */
    constructor(handler: rb?) : this(25, handler, AtomicInteger(0))
    /**
     * Variant 7: fetchTier checks membership in this fixed set of two-letter country codes.
     */
    constructor(countryCodeProvider: CountryCodeProvider) : this(7, countryCodeProvider, arrayOf("AE", "AU", "AT", "BE", "CA", "CH", "DE", "DK", "ES", "FI", "FR", "GB", "IE", "IL", "IT", "JP", "LU", "NL", "NO", "NZ", "PL", "PR", "QA", "SA", "SK", "SI", "SE", "TR", "US", "VN").toSet())
    /**
     * Variant 4 keeps an Animation in primary or an Animator in secondary (next constructor),
     * leaving the other slot null.
     */
    constructor(animation: Animation?) : this(4, animation, null)
    constructor(animator: Animator?) : this(4, null, animator)
    /**
     * Variant 5: evaluateFeature reads the context from primary and treats the map in secondary as
     * overrides keyed by feature name.
     */
    constructor(context: EvaluationContext?, overrides: Map<*, *>) : this(5, context, overrides)
    /**
     * Variant 13 stores its arguments in reverse order, AppConfig in primary and the provider in
     * secondary, which is the order isWebUnsubscribeUser casts them in.
     */
    constructor(countryCodeProvider: CountryCodeProvider, appConfig: AppConfig) : this(13, appConfig, countryCodeProvider)
    /**
     * Variant 9: trackAdRequested takes the tracker from field b of the holder in secondary, not
     * from the tracker stored in primary.
     */
    constructor(tracker: AnalyticsTracker, trackerHolder: as3?) : this(9, tracker, trackerHolder)
    constructor(tokenProvider: AuthTokenProvider, config: qna?) : this(8, tokenProvider, config)
    /**
     * Variant 11: openProjectSettings reads the key from primary, and both it and openOutputStream
     * open connections through the factory in secondary.
     */
    constructor(projectKey: String, connectionFactory: jh6) : this(11, projectKey, connectionFactory)
    constructor(source: fd, appConfig: AppConfig) : this(12, source, appConfig)
    constructor(source: o25, task: c86?) : this(6, source, task)
    /**
     * Variant 16: g reads the array from primary and passes a result that is still too long to the
     * object in secondary.
     */
    constructor(trimmers: Array<mc7>?) : this(16, trimmers, p63(7))
    /**
     * Variant 28: getLongPreference queries the database in primary, and insertInTransaction
     * writes through the helper built from it in secondary.
     */
    constructor(database: WorkDatabase_Impl?) : this(28, database, mz1(database, 1))
    /**
     * Variant 26: config is not kept; e reads the pager state from primary and i calls the
     * selector in secondary.
     */
    constructor(pagerState: hq5?, snapSelector: w40?, config: cq5?) : this(26, pagerState, snapSelector)
    /**
     * Variant 27 wraps its map with Collections.synchronizedMap, so single calls on it are
     * serialized across threads.
     */
    constructor(owner: t86?) : this(27, owner, Collections.synchronizedMap(HashMap<Any?, Any?>()))
    /**
     * Variant 22 stores the callback first and the call second, the order in which onResponse and
     * onFailure cast them.
     */
    constructor(call: ej5?, callback: wq0?) : this(22, callback, call)
    constructor(colors: ArrayList<*>, stops: ArrayList<*>) : this(10, IntArray(colors.size), FloatArray(colors.size)) {
        // Copies the colors and stops pairwise. stops needs at least colors.size entries, and each
        // element must be an Int or Float respectively, or the index or cast throws.
        for (index in 0 until colors.size) {
            (primary as IntArray)[index] = colors[index] as Int
            (secondary as FloatArray)[index] = stops[index] as Float
        }
    }
    /**
     * Two colors spread evenly, at stops 0 and 1.
     */
    constructor(start: Int, end: Int) : this(10, intArrayOf(start, end), floatArrayOf(0.0f, 1.0f))
    /**
     * Three colors with the middle one at stop 0.5.
     */
    constructor(start: Int, center: Int, end: Int) : this(10, intArrayOf(start, center, end), floatArrayOf(0.0f, 0.5f, 1.0f))
    constructor(source: df6?, values: IntArray?) : this(19, to3.u(source), values)

    /**
     * Delegates to the fj3 in primary and pairs its result with the list in secondary; j does the
     * same for the no-argument call.
     */
    override fun f(first: bj3, second: xi3): hs5 {
        return zq2(0, (primary as fj3).f(first, second), secondary as List<*>)
    }

    override fun j(): hs5 {
        return zq2(0, (primary as fj3).j(), secondary as List<*>)
    }

    override fun k(): Boolean {
        return true
    }

    private fun clearState() {
    }

    /**
     * Parses through the call owner first. If parsing throws, the error goes to callback.e and k
     * is never called. A throw from either callback is passed to g4a.O and printed, so it never
     * leaves this OkHttp callback.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = primary as wq0
        val owner = secondary as ej5
        val parsed: HttpResponse
        try {
            parsed = owner.d(response)
        } catch (error: Throwable) {
            g4a.O(error)
            try {
                callback.e(owner, error)
            } catch (callbackError: Throwable) {
                g4a.O(callbackError)
                callbackError.printStackTrace()
            }
            return
        }
        try {
            callback.k(owner, parsed)
        } catch (error: Throwable) {
            g4a.O(error)
            error.printStackTrace()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // A network failure takes the same error path as a parse failure, reporting the owner and
        // the IOException to callback.e.
        try {
            (primary as wq0).e(secondary as ej5, e)
        } catch (error: Throwable) {
            g4a.O(error)
            error.printStackTrace()
        }
    }

    /**
     * Turns a fling into a travel distance in whole pages, measured with a per-page step made from
     * field c of m's value plus p(). The target index is clamped to the page range and to one page
     * either side of the start index. The unsigned distance is then reduced by one step, floored
     * at 0, and signed like delta.
     */
    override fun e(delta: Float, velocity: Float): Float {
        val pagerState = primary as hq5
        val mvlFirstVisibalVItemIndex = pagerState.p()
        val mvlFirstVisibalVItemOffset = (pagerState.m.value as aq5).c + mvlFirstVisibalVItemIndex
        // The step is the divisor below; a zero step returns 0 at once.
        if (mvlFirstVisibalVItemOffset == 0) return 0f
        var initialIndexPosition = pagerState.e
        // A negative delta counts from the page after e, so e = 3 becomes 4.
        if (delta < 0.0f) {
            initialIndexPosition++
        }
        // Velocity divided by the step gives whole pages to move; for example velocity 450 with
        // step 100 adds 4 pages to the start index.
        val predictedIndexPosition = (velocity / mvlFirstVisibalVItemOffset).toInt() + initialIndexPosition

        val clampedPredictedIndexPosition = ib6.c(predictedIndexPosition, 0, pagerState.o())
        pagerState.p()
        (pagerState.m.value as aq5).c
        // Long arithmetic lets the ±1 bounds be clamped to 0 and Int.MAX_VALUE without Int
        // overflow before being narrowed back.
        var lower = initialIndexPosition.toLong() - 1L
        if (lower < 0L) {
            lower = 0L
        }
        var upper = initialIndexPosition.toLong() + 1L
        if (upper > 2147483647L) {
            upper = 2147483647L
        }

        // Keep the target within one page of the current position
        val centerIndex = ib6.c(clampedPredictedIndexPosition, lower.toInt(), upper.toInt())
        val iPositionalIndexPosition = ib6.c(centerIndex, 0, pagerState.o())

        // For example, start 4, target 5, step 100 gives |1 × 100| − 100 = 0. With a positive step
        // the one-page clamp keeps this at or below 0, so the floor below applies.
        val distance = Math.abs((iPositionalIndexPosition - initialIndexPosition) * mvlFirstVisibalVItemOffset) - mvlFirstVisibalVItemOffset
        val positiveDistance = if (distance >= 0) distance else 0
        if (positiveDistance == 0) {
            return positiveDistance.toFloat()
        }
        // The floored distance takes the direction of delta, and a zero delta gives 0 because
        // signum(0) is 0.
        return Math.signum(delta) * positiveDistance
    }

    override fun i(velocity: Float): Float {
        val pagerState = primary as hq5
        val snapPosition = pagerState.n().n
        val visiblePages = pagerState.n().a
        val size = visiblePages.size
        // These collect the nearest page offset at or below 0 and at or above 0; the infinities
        // mark "none found yet".
        var upperBound = Float.POSITIVE_INFINITY
        var lowerBound = Float.NEGATIVE_INFINITY
        for (index in 0 until size) {
            val page = visiblePages[index] as lp4
            val layoutSize = Text.y(pagerState.n())
            val beforePadding = -pagerState.n().f
            val afterPadding = pagerState.n().d
            val pageSize = pagerState.n().b
            val pageOffset = page.k
            pagerState.o()
            // A page's offset is its position minus where the snap position wants it. For example,
            // a page at 300 with a snap target of 0 gives 300, a candidate for upperBound.
            val offset = pageOffset.toFloat() - snapPosition.h(layoutSize, pageSize, beforePadding, afterPadding)
            if (offset <= 0.0f && offset > lowerBound) {
                lowerBound = offset
            }
            if (offset >= 0.0f && offset < upperBound) {
                upperBound = offset
            }
        }
        // A side with no page copies the other side's bound. With no visible pages both stay
        // infinite, and the check below turns the result into 0.
        if (lowerBound == Float.NEGATIVE_INFINITY) {
            lowerBound = upperBound
        }
        if (upperBound == Float.POSITIVE_INFINITY) {
            upperBound = lowerBound
        }
        // When d() is false, upperBound is pinned to 0, and lowerBound too when ab8.A is true for
        // this velocity.
        if (!pagerState.d()) {
            if (ab8.A(pagerState, velocity)) {
                lowerBound = 0.0f
                upperBound = 0.0f
            } else {
                upperBound = 0.0f
            }
        }
        // When c() is false, lowerBound is pinned to 0, and upperBound too when ab8.A is false.
        if (!pagerState.c()) {
            val forward = ab8.A(pagerState, velocity)
            lowerBound = 0.0f
            if (!forward) {
                upperBound = 0.0f
            }
        }
        // The selector in secondary picks among the two bounds and 0 based on velocity; any other
        // pick is reported through ur3.c but still used.
        val result = ((secondary as w40).invoke(velocity, lowerBound, upperBound) as Number).toFloat()
        if (result != lowerBound && result != upperBound && result != 0.0f) {
            ur3.c("Final Snapping Offset Should Be one of $lowerBound, $upperBound or 0.0")
        }
        if (result == Float.POSITIVE_INFINITY || result == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return result
    }

    fun isNonZero(): Boolean {
        // Reads the current value of the ns state in secondary, which the variant-15 constructor,
        // reset and startFling create.
        return ((secondary as ns).b.value as Number).toFloat() != 0f
    }

    /**
     * Runs submitted jobs one after another. primary always holds the future of the latest
     * submission, so each new task waits on its predecessor before running on executor.
     */
    fun submitAsync(callable: AsyncJob, executor: Executor): ListenableFuture<*> {
        val taskExecutor = vk2(RunState.NOT_RUN)
        taskExecutor.b = executor
        taskExecutor.a = this
        val task = c86(taskExecutor, false, callable, 28)
        val newFuture = SettableResult()
        // getAndSet publishes newFuture for the next caller and returns the previous tail in one
        // atomic step, so concurrent callers each get a different predecessor.
        val oldFuture = (primary as AtomicReference<ListenableFuture<*>>).getAndSet(newFuture)

        val taskFuture = e28()
        taskFuture.h = d28(taskFuture, task)
        // The new task only starts once the previous one is done
        oldFuture.addListener(taskFuture, taskExecutor)
        val outputFuture = d53.f(taskFuture)
        // The same listener is registered on both outputFuture and taskFuture with the new and old
        // futures, so it runs when either completes.
        val listener = jf0(taskFuture, newFuture, oldFuture, outputFuture, taskExecutor, 2)
        outputFuture.addListener(listener, h12.INSTANCE)
        taskFuture.addListener(listener, h12.INSTANCE)
        return outputFuture
    }

    suspend fun fetchTier(): Enum<*> {
        // A null country code gives TIER1, a code in the variant-7 set gives TIER1, and any other
        // code gives TIER3; for example "US" gives TIER1 and "BR" gives TIER3.
        val geoId = (primary as CountryCodeProvider).getCountryCode().getOrNull() as String?
        return if (geoId != null && !(secondary as Set<String>).contains(geoId)) CountryTier.TIER3 else CountryTier.TIER1
    }

    suspend fun awaitValue(awaitFrame: String): Result<Any?> {
        return dja.u(r8(this, awaitFrame, null))
    }

    override fun cancel() {
        when (variant) {
            14 -> {

            }
            else -> {
                // compareAndSet(0, 1) succeeds only on the first call, so the handler
                // runs only once.
                if ((secondary as AtomicInteger).compareAndSet(0, 1)) {
                    (primary as rb).invoke()
                }
            }
        }
    }

    suspend fun buildProfileUri(): Result<Uri> = runCatching {
        // Inside runCatching, a failed token (getOrThrow) or a non-String token becomes a failed
        // Result instead of a throw.
        val token = (primary as AuthTokenProvider).getToken().getOrThrow() as String
        Uri.parse("https://app.example").buildUpon().appendPath("profile").appendQueryParameter("token", token).build()
    }

    /**
     * Uses gzip when the request's Content-Encoding header contains "gzip", so callers write
     * uncompressed bytes. A missing header is treated as empty and gives the raw stream.
     */
    @Throws(IOException::class)
    fun openOutputStream(path: String): cg3 {
        val connection = (secondary as jh6).b(path)

        val acceptEncoding = connection.getRequestProperty("Content-Encoding")
        val outputStream: OutputStream = when {
            (acceptEncoding ?: "").contains("gzip") -> GZIPOutputStream(connection.getOutputStream())
            else -> connection.getOutputStream()
        }
        return cg3(connection, null, outputStream, 1)
    }

    suspend fun isWebUnsubscribeUser(availableProducts: List<Purchase>): Boolean {
        // Returns true only when all three hold: an active purchase from the WEB store, the named
        // flag enabled, and a country code exactly "US". Null featureFlags or a null country code
        // gives false.
        val webSubscription = availableProducts.any { it.isActive() && it.store == PurchaseStore.WEB }
        val c = primary as AppConfig
        val flags = c.featureFlags
        val webUpsellEnabled = flags != null && flags.getFlag("feature_web_unsub_flow").enabled
        val countryCode = (secondary as CountryCodeProvider).getCountryCode().getOrNull()
        return webSubscription && webUpsellEnabled && countryCode == "US"
    }

    /**
     * Resolves one key in priority order: cycle check, overrides, default when there are no rules,
     * then each rule (parent prerequisites, skip condition, forced value, experiment), and finally
     * the default. visiting.a holds the keys being evaluated and is shared through the context
     * across recursive calls.
     */
    fun evaluateFeature(key: String, visitedFeatures: Map<String, Any?>): v53 {
        val ev = secondary as Map<String, ConfigValue>
        val d = primary as EvaluationContext
        val savedGroups = d.d
        val ctx2 = d.c
        val visiting = d.h
        // Any failure during evaluation is reported as an unknown feature
        try {
            // A key already being evaluated means a prerequisite chain led back to it, so
            // evaluation stops with cyclicPrerequisite instead of recursing forever.
            if (visiting.a.contains(key)) {
                return createResult(this, null, key, null, x53.cyclicPrerequisite, 49)
            }
            visiting.a.add(key)
            // An override wins over every rule and the stored default.
            if (ev.containsKey(key)) {
                val otExperiment = ev[key]
                val u = x53.override
                return createResult(this, null, key, otExperiment, u, 49)
            }
            val feature = eo4.c(key, d.b) as JsonSchema
            val otExperiments = feature.b
            if (otExperiments == null || otExperiments.isEmpty()) {
                return createResult(this, null, key, feature.a, x53.defaultValue, 49)
            }
            // Snapshot of the visiting set after this key was added, restored before each parent
            // evaluation.
            val prevMapIds = visiting.a.toMutableSet()
            rules@ for (item in otExperiments) {
                val ot = item as RuleSchema
                val parentConditions = ot.c
                val cond = ot.k
                val coverage = ot.l
                val featureId = ot.j
                val range = ot.p
                val ruleCondition = ot.b
                val filters = ot.d
                if (parentConditions != null) {
                    for (parentItem in parentConditions) {
                        val parentCondition = parentItem as GBParentCondition
                        // Each parent starts from the snapshot, so keys added while evaluating an
                        // earlier parent are not mistaken for a cycle.
                        visiting.a = prevMapIds.toMutableSet()
                        val parentResult = evaluateFeature(parentCondition.a, visitedFeatures)
                        if (parentResult.e == x53.cyclicPrerequisite) {
                            return createResult(this, ot.a, key, null, x53.cyclicPrerequisite, 48)
                        }
                        val parentValue = parentResult.b
                        // The parent's value is wrapped under "value" for the condition to test; a
                        // null value gives an empty map.
                        val evalObj = parentValue?.let { mapOf("value" to it) } ?: emptyMap()
                        val conditionObj = ei9.y(parentCondition.b) as? b63 ?: b63(emptyMap())
                        if (!o53(0).l(evalObj, conditionObj, savedGroups)) {
                            // A failed parent with c true blocks the whole feature with
                            // prerequisite; otherwise only this rule is skipped.
                            if (parentCondition.c == true) {
                                return createResult(this, ot.a, key, null, x53.prerequisite, 48)
                            }
                            continue@rules
                        }
                    }
                }
                val condition = ot.o
                // The rule is skipped when n63.B returns true for its condition o against the
                // context attributes.
                if (condition != null && n63.B(condition, ctx2.a, d)) {
                    continue
                }
                val filter = ot.e
                if (filter != null) {
                    if (ruleCondition != null) {
                        val evaluator = o53(0)
                        val attributes = ctx2.a
                        eo4.l(attributes).putAll(visitedFeatures)
                        val parsed = ei9.y(ruleCondition) as? b63
                        if (!evaluator.l(attributes, parsed ?: b63(emptyMap()), savedGroups)) {
                            continue
                        }
                    }
                    ot.t == true
                    val ranges = range ?: key
                    val userTraits = ctx2.a
                    var hasValidCoverage = true
                    // Bucketing runs only if coverage or filters is set, and a null bucket fails
                    // the rule. With coverage set, n63.z decides; otherwise the bucket must not
                    // exceed filters, so 0.3 against 0.5 passes and 0.7 fails.
                    if (coverage != null || filters != null) {
                        val newBucket = n63.y(n63.w(featureId, userTraits, visitedFeatures).b as String, cond ?: 1, ranges)
                        if (newBucket != null) {
                            if (coverage != null) {
                                hasValidCoverage = n63.z(newBucket, coverage)
                            } else if (filters != null && !(newBucket <= filters)) {
                                hasValidCoverage = false
                            }
                        } else {
                            hasValidCoverage = false
                        }
                    }

                    if (!hasValidCoverage) {
                        continue
                    }
                    val tracks = ot.w
                    if (tracks != null) {
                        // Each track for which d.g.t returns false is sent to callback d.f. A
                        // throwing callback is logged and does not stop evaluation.
                        for (trackItem in tracks) {
                            val track = trackItem as TrackSchema
                            if (!d.g.t(track.a, track.b)) {
                                try {
                                    d.f.invoke(track.a, track.b)
                                } catch (e: Exception) {
                                    Log.e(
                                        "GrowthBook",
                                        "FeatureEvaluator: trackingCallback exception for '$key'",
                                        e
                                    )
                                }
                            }
                        }
                    }
                    // In the filters-only case, the hash attribute comes from the attribute named
                    // by featureId, or "id". A missing or empty attribute skips the rule, and a
                    // null bucket counts as 0, so it passes.
                    if (coverage == null && filters != null) {
                        val hashIdValue = featureId ?: "id"
                        val hashAttribute = n63.G(ctx2.a[hashIdValue] as ConfigValue?)
                        if (hashAttribute == null || hashAttribute.length == 0) continue
                        val bucket = n63.y(hashAttribute, cond, range)
                        val namespaceRatio = bucket ?: 0f
                        if (namespaceRatio > filters) {
                            continue
                        }
                    }
                    // A rule that passes every check forces its value e.
                    return createResult(this, ot.a, key, ot.e, x53.force, 48)
                }
                val experimentId = ot.f
                if (experimentId != null) {
                    val featureIdValue = ot.g ?: key
                    val hashAttribute = ot.h
                    val hashVersion = ot.d
                    val seed = ot.j
                    val experimentCoverage = ot.s
                    val experimentRanges = ot.t
                    val forceValue = ot.u
                    val namespace = ot.v
                    val missedHashAttributes = ot.i
                    val rule = ot.n
                    val stringCondition = ot.m
                    val integerCondition = ot.q
                    val groupsCondition = ot.r
                    val status = ot.p
                    val banditId = ot.k
                    val groups = ot.o
                    val variationWeights = ot.b
                    val trackingCB = true
                    val exp = ExperimentSchema(
                        featureIdValue,
                        experimentId,
                        missedHashAttributes,
                        seed,
                        hashAttribute,
                        trackingCB,
                        hashVersion,
                        variationWeights,
                        null,
                        null,
                        banditId,
                        stringCondition,
                        rule,
                        groups,
                        status,
                        integerCondition,
                        groupsCondition,
                        experimentCoverage,
                        experimentRanges,
                        forceValue,
                        namespace
                    )
                    // The experiment result is used only when a is true and i is not true;
                    // otherwise the next rule is tried.
                    val expResult = s53(d).q(exp, visitedFeatures, key)
                    if (expResult.a && expResult.i != true) {
                        return buildResult(ot.a, key, expResult.c, x53.experiment, exp, expResult)
                    }
                }
            }
            // No rule matched, so the feature's stored default is returned.
            return createResult(this, null, key, feature.a, x53.defaultValue, 49)
        } catch (e: Exception) {
        }
        return createResult(this, null, key, null, x53.unknownFeature, 49)
    }

    fun getLongPreference(key: String): Long? {
        val query = SqlQuery.c(1, "SELECT long_value FROM Preference where `key`=?")
        // Binds key to the single placeholder, index 1.
        query.a(1, key)
        val database: WorkDatabase_Impl = primary as WorkDatabase_Impl
        // Throws if called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction()
        val cursor = database.query(query, null)
        // Returns null both when no row matches and when long_value is SQL NULL. The finally
        // closes the cursor and releases the query even if reading throws.
        return try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        } finally {
            cursor.close()
            query.h()
        }
    }

    fun insertInTransaction(preference: PreferenceRow) {
        val database: WorkDatabase_Impl = primary as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (secondary as mz1).e(preference)
            // Reached only if the write returns normally; a throw skips it, so endTransaction
            // rolls the write back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun trackAdRequested(adAvailable: Boolean?) {
        val tracker = (secondary as as3).b as AnalyticsTracker
        val properties = ObjectBuilder()
        // is_available is added only for a non-null argument, so a null logs the event without it.
        if (adAvailable != null) {
            properties.put("is_available", f48(adAvailable))
        }
        tracker.logEvent("ad_requested", "gifts", properties.d())
    }

    override fun g(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 or fewer elements are returned unchanged.
        if (elements.size <= 1024) return elements
        val trimmers = primary as Array<mc7>
        var trimmed = elements
        // The loop visits index 0 only. It stops early once the trace fits, and the fallback in
        // secondary handles anything still over 1024.
        for (index in 0 until 1) {
            val trimmer = trimmers[index]
            if (trimmed.size <= 1024) break
            trimmed = trimmer.g(elements)
        }
        if (trimmed.size > 1024) return (secondary as p63).g(trimmed)
        return trimmed
    }

    /**
     * Always reports true, whatever the argument.
     */
    override fun h(diskSpace: um): Boolean {
        return true
    }

    /**
     * Stores "name=value"; for example addEntry(5, "size") adds "size=5", which toString later
     * joins.
     */
    fun addEntry(value: Any?, name: String) {
        (primary as ArrayList<String>).add("$name=$value")
    }

    /**
     * Sorts the pending nodes with ey2.d, copies them into a reusable array, resets the pending
     * vector, then dispatches the flagged nodes from the back. secondary is null during the walk,
     * so a nested call made while dispatching allocates its own array instead of overwriting this
     * one.
     */
    fun dispatchAll() {
        val pending = primary as ObjectVector
        val comparator = ey2.d
        val content = pending.a
        val size = pending.c
        Arrays.sort(content, 0, size, comparator)
        var count = pending.c
        var sorted = secondary as Array<u74?>?
        if (sorted == null || sorted.size < count) {
            // Grows to at least 16 slots, or to the pending count when it is larger.
            sorted = arrayOfNulls<u74>(Math.max(16, count))
        }
        secondary = null
        for (index in 0 until count) {
            sorted[index] = pending.a[index] as u74?
        }
        // The walk below uses only the copy, so changes to pending during dispatch don't disturb
        // it.
        pending.h()
        count--
        // Walk from the back so nodes are dispatched in reverse sorted order
        while (-1 < count) {
            val node = sorted[count]!!
            // Only nodes with O set are dispatched, and dispatchToTree clears O.
            if (node.O) {
                dispatchToTree(node)
            }
            // Clearing each slot keeps the reused array from holding on to dispatched nodes.
            sorted[count] = null
            count--
        }
        secondary = sorted
    }

    companion object {
        /**
         * If bit 0 of mask is set, killedBy is replaced by an empty string. Callers pass 49 (bit
         * set) with no rule id and 48 (bit clear) to keep ot.a.
         */
        @JvmStatic
        fun createResult(context: VariantHolder, killedBy: String?, forcedByTest: String?, herring: ConfigValue?, foo: x53, mask: Int): v53 {
            return context.buildResult(if ((mask and 1) != 0) "" else killedBy, forcedByTest, herring, foo, null, null)
        }

        /**
         * Recursively visits nodes whose P > 0. For an eligible node (Idle, checks passing), it
         * scans the chain for entries with bit 0x100 and calls Y on cd3 entries, descending into
         * ey1 delegates. It then clears O and recurses into the children.
         */
        @JvmStatic
        fun dispatchToTree(node: u74) {
            if (node.P > 0) {
                if (node.G.d == q74.Idle && !node.p() && !node.q() && !node.Q && node.I()) {
                    var current: yx4? = node.F.g as yx4
                    // Scanning starts only if the first entry's d has bit 0x100, and the loop
                    // below stops at the first entry whose d lacks it.
                    if ((current!!.d and 0x100) != 0) {
                        while (current != null) {
                            if ((current.c and 0x100) != 0) {
                                var candidate: yx4? = current
                                var stack: ObjectVector? = null
                                while (candidate != null) {
                                    if (candidate is cd3) {
                                        candidate.Y(vf7.J(candidate, 256))
                                    } else if ((candidate.c and 0x100) != 0 && candidate is ey1) {
                                        var delegate = candidate.p
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.c and 0x100) != 0) {
                                                matches++
                                                if (matches == 1) {
                                                    // A single matching delegate is followed directly
                                                    // without a stack. From the second match on, the
                                                    // pending candidate and each further match are
                                                    // pushed, to be popped later by vf7.h.
                                                    candidate = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = ObjectVector(arrayOfNulls<yx4>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.b(candidate)
                                                        candidate = null
                                                    }
                                                    stack.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        // With exactly one match, the loop continues with that
                                        // delegate instead of popping from the stack.
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    candidate = vf7.h(stack)
                                }
                            }
                            if ((current.d and 0x100) == 0) {
                                break
                            }
                            current = current.f
                        }
                    }
                }
                // O is cleared even when the node was not eligible for the chain scan, as long as
                // P > 0.
                node.O = false
                val children = node.z()
                val content = children.a
                val size = children.c
                for (index in 0 until size) {
                    dispatchToTree(content[index] as u74)
                }
            }
        }
    }

    fun buildResult(defaultForcedUsed: String?, forcedByTest: String?, ref: ConfigValue?, x53: x53, rule: ExperimentSchema?, localRule: ExperimentResultSchema?): v53 {
        // These checks detect falsy values: a ConfigBoolean whose a is false, or a ConfigNumber
        // whose a is 0.
        val otFilter = ref is ConfigBoolean && !ref.a
        val moreRecentlyReviewed = ref is ConfigNumber && ref.a == 0
        // killedByRule is true for a null ref, a ConfigBoolean whose a is false, or a ConfigNumber whose a is 0.
        // isStale is always its negation.
        val killedByRule = ref == null || otFilter || moreRecentlyReviewed
        val isStale = !killedByRule
        return v53(
            defaultForcedUsed,
            ref,
            isStale,
            killedByRule,
            x53,
            rule,
            localRule
        )
    }

    fun openProjectSettings(key: String): cg3? {
        val responseCode: Int
        val connectionFactory = secondary as jh6
        val projectKey = primary as String
        val b = connectionFactory.a("https://$key/projects/$projectKey/settings")

        // Setup the connection
        b.setRequestProperty("Content-Type", "application/json; charset=utf-8")

        responseCode = b.getResponseCode()
        // On 200 it returns the input stream. If opening that stream throws IOException, it
        // returns the error stream instead, and the caller owns the open connection inside cg3.
        if (responseCode == 200) {
            val inputStream: InputStream? = try {
                b.getInputStream()
            } catch (e: IOException) {
                b.getErrorStream()
            }
            return cg3(b, inputStream, null, 0)
        }

        // Any other status disconnects, passes the code and response message to bu2.p, and returns
        // null.
        b.disconnect()
        bu2.p(yr8.q(responseCode, "HTTP ", ": "), b.getResponseMessage())
        return null
    }

    fun reset() {
        (primary as Job?)?.cancel(null)

        // Cancels any running fling job, then starts over with a fresh state at 0.
        secondary = ns(dja.f, 0.0f, null, 60)
    }

    fun startFling(velocity: Float, decayAnimationSpec: Density, scope: CoroutineScope) {
        // Velocities at or below the density's b0(1.0f) are ignored, leaving the current job
        // running.
        if (velocity <= decayAnimationSpec.b0(1.0f)) {
            return
        }
        // The snapshot switch made here is undone in finally, even if the body throws.
        val snapshot = xz5.v()
        val readObserver = snapshot?.e()
        val previousSnapshot = xz5.F(snapshot)
        try {
            val current = ((secondary as ns).b.value as Number).toFloat()
            (primary as Job?)?.cancel(null)
            val state = secondary as ns
            // If the old state's f flag is set, the new state continues from it toward current −
            // velocity; otherwise a new state starts at −velocity.
            secondary = if (state.f) {
                w7.R(
                    state,
                    current - velocity,
                    0.0f,
                    30
                )
            } else ns(
                dja.f,
                -velocity,
                null,
                60
            )
            // The new job launched in scope replaces the cancelled one in primary, so reset and
            // the next startFling can cancel it.
            primary = cl0.O(
                scope,
                null,
                null,
                nc(this, null, 17),
                3
            )
        } finally {
            xz5.M(snapshot, previousSnapshot, readObserver)
        }
    }

    /**
     * Applies the h84 in primary to whatever secondary holds.
     */
    override fun apply(): wh7 {
        return (primary as h84).f(secondary)
    }

    override fun toString(): String {
        return when (variant) {
            // Variant 21 prints the target's simple class name and then the entries, for example
            // Foo{a=1, b=2}; other variants use the default toString.
            21 -> {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val entries = primary as ArrayList<*>
                val size = entries.size
                var index = 0
                while (index < size) {
                    builder.append(entries[index] as String)
                    if (index < size - 1) builder.append(", ")
                    index++
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }
}
