/*
 * Gathers implementations of many unrelated callback interfaces into one open class, and most of
 * them are no-ops or fixed answers such as null, false or a constant. The one field, mode, is
 * fixed by whichever constructor runs and is read only by toString, so no other behavior here
 * depends on how the object was built. The companion builds back stack entries with fresh random
 * ids, parses paths from strings or files, and keeps a global instance slot. The working members
 * log install result codes, forward pointer hit tests, copy byte ranges, pick a barcode encoder
 * per format, map warning codes and fetch an installation token and id.
 */
package unnamed

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.webkit.BlockingStartUpLocation
import androidx.webkit.WebViewStartUpResult

import ads_mobile_sdk.ByteArrayView
import ads_mobile_sdk.TailoredWarningType

import java.io.File
import java.util.EnumMap
import java.util.UUID

open class CompositeCallbacks : SubtitleFactory, PointerHitSource, CodeWriter, ProfileDiagnostics, AnalyticsEventLogger, EnumResolver, ByteSlicer, CommandSource, PageSource, TimedEventSink, WebViewStartUpResult, Duplicable, Describable {

    companion object {
        
        /**
         * Each call generates a new random UUID string as the entry id, so two entries built from
         * identical arguments still differ by id; the last constructor argument is always null.
         */
        @JvmStatic
        fun createSession(
            activity: HostContext?,
            navHostController: NavDestinationEntry,
            bundle: Bundle?,
            pageTransition: LifecycleState,
            parent: StoreProvider?
        ): BackStackEntry {
            
            return BackStackEntry(
                activity, 
                navHostController, 
                bundle, 
                pageTransition, 
                parent, 
                UUID.randomUUID().toString(), 
                null
            )
        }

        /**
         * Copies the string into an okio Buffer as UTF-8 and hands that buffer to PathParser.parse
         * with false as its second argument, returning the parsed path as is.
         */
        @JvmStatic
        fun fromString(json: String): FsPath {
            val mapper = PathParser.SLASH
            val jsonArray = okio.Buffer()
            jsonArray.writeUtf8(json)
            val decodedObject = PathParser.parse(jsonArray, false)
            return decodedObject
        }

        /**
         * Goes through the File's string form, so fromFile(file) yields whatever
         * fromString(file.toString()) would.
         */
        @JvmStatic
        fun fromFile(file: File): FsPath {
            val from = FsPath.DIRECTORY_SEPARATOR
            val filePath = file.toString()
            return fromString(filePath)
        }

        /**
         * Global mutable slot that stays null until some caller assigns it; nothing in this class
         * sets it.
         */
        @JvmField
        var instance: CompositeCallbacks? = null
    }

    /**
     * Wraps the transaction in a StartCommandFlow with a fixed second argument of 6, whatever this
     * instance's mode is.
     */
    override fun command(transaction: SubscriptionCount): CommandFlow {
        return StartCommandFlow(transaction, 6)
    }

    /**
     * Discards the bundle and at most writes one debug line, and only when that tag is loggable at
     * level 3, which is Log.DEBUG.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Fills the caller's Rect in place with the whole display taken from the view's resources,
     * with its origin at 0,0; on a 1080 by 2400 display the Rect becomes (0, 0, 1080, 2400), and
     * the view's own position plays no part.
     */
    fun getScreenBounds(
        outBounds: Rect,
        view: View
    ) {
        val displayMetrics = view.getResources().displayMetrics
        outBounds.set(
            /* left = */ 0,
            /* top = */ 0,
            /* right = */ displayMetrics.widthPixels,
            /* bottom = */ displayMetrics.heightPixels,
        )
    }

    fun notifyRange(source: RangeSource?, start: Int, end: Int) {
    }

    /**
     * Fixed answers: a count of 1 for any metadata, while isCached reports false and getCacheEntry
     * throws IllegalStateException for every input.
     */
    override fun getCount(metadata: Metadata): Int = 1

    override fun getCacheEntry(metadata: Metadata): CueParser = throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")

    override fun isCached(metadata: Metadata): Boolean = false

    override fun onResultReceived(
        resultCode: Int,
        diagnosticData: Any?
    ) {
        // Maps known result codes to their names; a code without a branch, such as 0 or 9, yields
        // an empty message that is still logged at debug level.
        val messageId = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the failure codes carry a throwable worth logging as an error.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            // For these codes diagnosticData must be null or a Throwable, because it is cast
            // before being passed as the logged exception.
            Log.e("ProfileInstaller", messageId, diagnosticData as Throwable?)
        } else {
            Log.d("ProfileInstaller", messageId)
        }
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun shouldSkip(
        results: HitResults,
        node: UiNode
    ): Boolean = false

    /**
     * Converts the incoming position into the outer coordinator's local space with
     * fromParentPosition, then starts the hit test from that same coordinator and passes results
     * along for it to record into.
     */
    override fun dispatchEvent(
        node: UiNode,
        position: Long,
        results: HitResults,
        pointerType: Int,
        isInLayer: Boolean
    ) {
        val nodes = node.nodeChain
        val coordinator = nodes.outerCoordinator as Coordinator
        Coordinator.INPUT_SOURCE
        val absoluteFrameTimeMillis = coordinator.fromParentPosition(position)
        (nodes.outerCoordinator as Coordinator)
            .hitTest(
                Coordinator.NODE_SOURCE,
                absoluteFrameTimeMillis,
                results,
                1,
                isInLayer,
            )
    }

    /**
     * Returns true when the node has no semantics configuration or its configuration is not
     * clearing semantics; only a present config with isClearingSemantics set gives false.
     */
    override fun isDisabled(node: UiNode): Boolean {
        val config = node.semanticsConfig()
        return !(config != null && config.isClearingSemantics)
    }

    /**
     * Fetches the token first and the id second, each awaited in its own try block, so a failure
     * in either, including the cast to InstallationsImpl, is logged as a warning and leaves that
     * field as an empty string while the other fetch can still succeed.
     */
    suspend fun fetchSessionIdAndToken(installations: Installations): InstallationId {
        var authToken = ""
        try {
            val task = (installations as InstallationsImpl).getToken()
            val docFragment = SharedHelpers.awaitTask(task) as InstallationToken
            authToken = docFragment.token
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
        }

        var firebaseInstallationId = ""
        try {
            val task = (installations as InstallationsImpl).getId()
            val docFragment2 = SharedHelpers.awaitTask(task) as String?
            if (docFragment2 != null) {
                firebaseInstallationId = docFragment2
            }
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }

        return InstallationId(
            firebaseInstallationId,
            authToken
        )
    }

    override fun canHandle(context: ModifierNode): Boolean = false

    override fun byteAt(
        buffer: ByteArrayView,
        index: Int
    ): Byte = buffer.byteAt(index)

    override fun reset() {
    }

    /**
     * Returns a new array copy, so later changes to the source bytes do not show in the slice; for
     * a 10-byte buffer, start 2 and end 5 copy indices 2 to 4 into a 3-byte result.
     */
    override fun sliceBytes(
        buffer: ByteArrayView,
        start: Int,
        end: Int
    ): ByteArrayView {
        // Rejects negative starts, reversed ranges and ends past the array; end equal to the
        // length is allowed because end is exclusive, and start equal to end gives an empty view.
        if (start < 0 || start > end || end > buffer.bytes.size) {
            throw IndexOutOfBoundsException()
        }
        val size = end - start
        val result = if (size == 0) {
            ByteArray(0)
        } else {
            ByteArray(size).also { array ->
                val src = buffer.bytes
                java.lang.System.arraycopy(src, start, array, 0, size)
            }
        }
        return ByteArrayView(result)
    }

    override fun getPriority(): Int = 8

    override fun matchesFormat(node: ModifierNode): Boolean {
        val headers = ConfigLookup.resolve(node)
        return Flags.isSet(ConfigLookup.find(headers, false))
    }

    override fun getUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? = null

    override fun getNonUiThreadBlockingStartUpLocations(): List<BlockingStartUpLocation>? = null

    override fun getTotalTimeInUiThreadMillis(): Long? = null

    override fun getMaxTimePerTaskInUiThreadMillis(): Long? = null

    override fun getDescription(): String? = null

    override fun toString(): String {
        // Only mode 19 has a custom label; every other mode, including those set by the
        // constructors below, falls back to the supertype's toString.
        return when (mode) {
            19 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    override fun onEvent(
        timestamp: Long,
        name: String
    ) {
    }

    /**
     * Copies go through the boolean constructor, so every copy has mode 28 whatever this
     * instance's mode is.
     */
    override fun createCopy(): Duplicable = CompositeCallbacks(false)

    @Throws(EncodeException::class)
    override fun log(
        contents: String?,
        format: Int,
        hints: EnumMap<*, *>?
    ): BitGrid? {
        // Chooses an encoder by the format's ordinal and hands it the same three arguments;
        // ordinal 11, for example, ends in QrEncoder(15).log(contents, format, hints), while
        // ordinals 9, 12, 13 and anything above 15 have no branch.
        val encoder: CodeWriter = when (ProgressIndicator.ordinal(format)) {
            0 -> AztecEncoder(10)
            1 -> CodabarEncoder()
            2 -> LinearEncoder(2)
            3 -> LinearEncoder(3)
            4 -> LinearEncoder(1)
            5 -> DataMatrixEncoder(20)
            6 -> EanEncoder(1)
            7 -> EanEncoder(0)
            8 -> LinearEncoder(0)
            10 -> Pdf417Encoder()
            11 -> QrEncoder(15)
            14 -> ServiceBridge(22)
            15 -> EanEncoder(2)
            else -> {
                val formatName = ProgressIndicator.nameOf(format)
                // For an unsupported format, its name goes into the message passed to
                // argumentError, and null is returned if that call returns normally.
                CoroutineLogger.argumentError("No encoder available for format $formatName")
                return null
            }
        }
        return encoder.log(contents, format, hints)
    }

    /**
     * Codes 0 to 5 map one-to-one; any other code, such as 7 or -1, becomes null and is then
     * replaced by UNSPECIFIED, so the result is never null.
     */
    override fun toTailoringWarning(tailoredWarningValue: Int): Any {
        return when (tailoredWarningValue) {
            0 -> TailoredWarningType.UNSPECIFIED
            1 -> TailoredWarningType.TAILORED_WARNING_CT_BASE
            2 -> TailoredWarningType.TAILORED_WARNING_CT
            3 -> TailoredWarningType.TAILORED_WARNING_CT_ACCOUNT_INFO
            4 -> TailoredWarningType.TAILORED_WARNING_SUSPICIOUS_BASE
            5 -> TailoredWarningType.TAILORED_WARNING_SUSPICIOUS
            else -> null
        } ?: TailoredWarningType.UNSPECIFIED
    }

    /**
     * Sets mode 6; the two expressions after it only evaluate those singletons and keep nothing.
     */
    constructor() : super() {
        mode = 6
        DefaultsHolder.DEFAULT
        EmptyState.INSTANCE
    }

    constructor(flag: Boolean) : super() {
        mode = 28
    }

    /**
     * Neither owner nor content is stored; this constructor only fixes mode at 17.
     */
    constructor(
        owner: ComposeHost,
        content: ComposableContent
    ) {
        mode = 17
    }

    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Assigned once by each constructor and never changed afterwards; toString reads it, and there
     * 19 selects the custom label.
     */
    @JvmField
    val mode: Int
}
