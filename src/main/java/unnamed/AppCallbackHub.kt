/*
 * Adapts many unrelated callback interfaces and helper calls onto one mutable `target` object,
 * which is set by a constructor or by the caller. Most methods cast `target` to the one type they
 * need: an ad controller, a login handler, a fragment manager, `Resources`, a sign-in store, a
 * keyset editor and so on. An instance therefore works only with the methods that match what it
 * holds, and any other method fails its cast. The companion object handles deep-link routing and
 * keeps one shared hub backed by the sign-in store. The track-label methods chain through
 * `getTrackName`, `buildRoleString`/`buildLanguageString` and `joinWithSeparator`, and each reads
 * `target` as `Resources`.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Log
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock

import org.json.JSONException

class AppCallbackHub : PermissionResultCallback, HttpCallback, AdEventListener, SuccessContinuation<AppSettings?, Void?>,
    NavigationCommandHandler, ProgressListener, OffsetTranslator, androidx.lifecycle.Observer<Any?>, EngineSource,
    FacebookCallback<LoginResult>, AdRequestCallback, HubCallback {

    /**
     * Holds the object every callback works on, read through unchecked casts. It is public and
     * mutable, so `getInstance` and Java callers can fill or replace it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * `kind` 13, 23, 28 and 29 each choose a fixed object (23 leaves `target` null), and every
     * other value builds a composite message-info provider. For example, kind 28 yields an
     * `ObjectVector` over 16 empty slots.
     */
    constructor(kind: Int) {
        when (kind) {
            13 -> target = SharedDefaults.instance.create()
            23 -> target = null
            28 -> {
                val entries = arrayOfNulls<VectorEntry>(16)
                target = ObjectVector(entries)
            }
            29 -> {
                val store = ManagedValueStore()
                target = store
                // A disposed store is left untouched. A store that is already entered is reported
                // through `ComposeErrors.runtimeError` before `enter()` is called.
                if (!store.disposed) {
                    if (store.entered) {
                        ComposeErrors.runtimeError("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    // The flag is set only after `enter()`, so a second install of the same store
                    // finds it true.
                    store.entered = true
                }
            }
            else -> {
                val registry = ProtoSchemaRegistry.instance
                var descriptorProvider: MessageInfoProvider
                // Фабрика дескрипторов подключается рефлексией, если она есть в сборке
                try {
                    // Any exception from this lookup, whether a missing class, a missing method or
                    // a failed cast, falls back to `defaultFactory`.
                    descriptorProvider = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoProvider
                } catch (e: Exception) {
                    descriptorProvider = defaultFactory
                }
                // The generated provider is placed ahead of the descriptor provider in the array
                // given to the composite.
                val providers = arrayOf<MessageInfoProvider>(BasicMessageInfoProvider.generated, descriptorProvider)
                val composite = CompositeMessageInfoProvider()
                composite.providers = providers
                val charset = ProtoCharsets.UTF_8
                target = composite
            }
        }
    }

    /**
     * `keysetName` is required. The hub's target becomes `config.manager`, which
     * `buildKeysetHandle` later reads as a `KeysetEditor`.
     */
    constructor(config: KeysetOptions) {
        val context = config.context as Context
        val keysetName = config.keysetName as String?
        val prefFileName = config.prefFileName as String?
        if (keysetName == null) {
            ThrowHelper.illegalArgument("keysetName cannot be null")
            throw NullPointerException()
        }
        val applicationContext = context.applicationContext
        // A null file name selects the default shared preferences, and otherwise the named file is
        // opened in private mode (0).
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit()
        }
        target = config.manager as KeysetEditor
    }

    /**
     * This is the form the track-label methods need, since they read `target` as `Resources`.
     */
    constructor(resources: Resources) {
        target = resources
    }

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Leaves `target` null, and `getInstance` assigns it right after creation.
     */
    constructor()

    // region Singleton & routing
    companion object {
        // The fallback provider used when the reflective descriptor factory cannot be loaded.
        @JvmField
        val defaultFactory = BasicMessageInfoProvider(1)

        // Cached by `getInstance`, and once set it is returned to every later caller.
        @JvmField
        var instance: AppCallbackHub? = null

        @JvmField
        val lock = Any()

        // Returns null when the URI has no query parameters. Each name maps to its first value,
        // and a missing value becomes an empty string. For example, `?a=1&a=2&b=` gives {a="1",
        // b=""}.
        @JvmStatic
        fun parseQueryParams(uri: Uri): Map<String, String>? {
            val queryParameterNames = uri.queryParameterNames
            return queryParameterNames?.takeIf { it.isNotEmpty() }?.associateWith { key -> uri.getQueryParameter(key).orEmpty() }
        }

        @JvmStatic
        fun matchRoute(uri: Uri): DeepLinkDestination? {
            // Маршрут определяется по первому сегменту пути
            val route = RouteKind.entries
                .firstOrNull {
                    it.path == (uri.pathSegments.firstOrNull() ?: run {
                        ThrowHelper.illegalState("There is no route")
                        return null
                    })
                }
                ?: return null

            return when (route) {
                RouteKind.HOME -> HomeDestination
                RouteKind.CATALOG -> CatalogDestination
                RouteKind.PROFILE -> ProfileDestination
                RouteKind.SETTINGS -> SettingsDestination
                // Movie routes need an id after the "movie" segment, and without one the whole
                // match is null rather than a destination.
                RouteKind.MOVIE -> {
                    val id = extractMovieId(uri) ?: return null
                    MovieDestination(id)
                }

                RouteKind.MOVIE_WATCH -> {
                    val id = extractMovieId(uri) ?: return null
                    MovieWatchDestination(id)
                }

                RouteKind.SUBSCRIPTION -> SubscriptionDestination
            }
        }

        @JvmStatic
        fun extractMovieId(uri: Uri): String? {
            val movieIndex =
                uri.pathSegments.indexOf("movie").takeIf { it >= 0 } ?: return null
            return uri.pathSegments.getOrNull(movieIndex + 1)
        }

        @Synchronized
        @JvmStatic
        fun getInstance(context: Context): AppCallbackHub {
            val applicationContext: Context = context.applicationContext
            var hub: AppCallbackHub? = null
            synchronized(AppCallbackHub::class.java) {
                hub = instance
                if (hub == null) {
                    val created = AppCallbackHub()
                    val store = SignInStore.getInstance(applicationContext)
                    created.target = store
                    store.loadDefaultAccount()
                    val accountId = store.getString("defaultGoogleSignInAccount")
                    if (!TextUtils.isEmpty(accountId)) {
                        val optionsJson = store.getString(SignInStore.keyFor("googleSignInOptions", accountId))
                        if (optionsJson != null) {
                            // Malformed stored options JSON is caught here and does not stop the
                            // hub from being created.
                            try {
                                GoogleSignInOptions.fromJson(optionsJson)
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    instance = created
                    hub = created
                }
            }
            return hub!!
        }

        @JvmStatic
        fun parseUuidSegment(
            index: Int,
            route: String,
            queryParams: Map<*, *>
        ): String? {
            return try {
                val raw = queryParams[route] as? String ?: return null
                raw.split("_").getOrNull(index)?.let { UUID.fromString(it).toString() }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    // endregion

    // region Парсинг deeplink

    fun parseDeepLink(uri: Uri): DeepLink? {
        return try {
            // Each call draws a fresh random correlation id, so parsing the same URI twice gives
            // two different `DeepLink`s.
            val route = matchRoute(uri) ?: return null
            val correlationId = UUID.randomUUID()
            // Auth is attached only when `customAuthToken` is present. `forceAuth` is true only
            // for the exact text "true", so "TRUE" or "1" give null from the strict parse and
            // count as false.
            val auth = uri.getQueryParameter("customAuthToken")?.let { customToken ->
                AuthOverride(
                    customToken,
                    uri.getQueryParameter("forceAuth")?.toBooleanStrictOrNull() == true
                )
            }

            DeepLink(
                correlationId,
                route,
                auth,
                parseQueryParams(uri),
            ).also {
                ((target as HelperBundle).logger as AppLogger).log("DeepLinkParser", "Parsed: $it")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // endregion

    // region Реализация интерфейсов

    override fun onRevenue(region: String, latitude: Double) {
        ((target as GiftAdController).trackerRef.tracker as AnalyticsBridge).logRevenue("gifts", region, latitude)
    }

    fun buildLanguageString(format: TrackFormat): String {
        // An empty language or "und" gives no display name. Otherwise the name is shown in the
        // display locale with its first code point upper-cased, so "fr" under a French display
        // locale gives "Français". If both this name and the role text are empty, the label is
        // used, or "" when the label is empty too.
        val language = format.language
        val label = format.label
        var displayName: String
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale: Locale = Locale.forLanguageTag(language)
            val deviceInfo = MediaUtil.deviceInfo
            val displayLocale: Locale = Locale.getDefault(Locale.Category.DISPLAY)
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Measuring one code point rather than one char keeps a surrogate pair whole
                    // when the first letter is upper-cased.
                    val offsetByCodePoints: Int = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, offsetByCodePoints).uppercase(displayLocale) +
                        displayName.substring(offsetByCodePoints)
                } catch (unused: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        val languageString = joinWithSeparator(displayName, buildRoleString(format))
        return if (TextUtils.isEmpty(languageString)) (if (TextUtils.isEmpty(label)) "" else label!!) else languageString
    }

    /**
     * Only clears the controller's loading flag, with no analytics call.
     */
    override fun onNotReady() {
        (target as GiftAdController).onLoadingChanged.invoke(false)
    }

    /**
     * Like the other ad events, this forwards to the analytics bridge under the fixed "gifts" tag.
     */
    override fun onAdInfo(w: AdInfo) {
        ((target as GiftAdController).trackerRef.tracker as AnalyticsBridge).logAdInfo("gifts", w)
    }

    override fun onClicked(region: String) {
        ((target as GiftAdController).trackerRef.tracker as AnalyticsBridge).logClicked("gifts", region)
    }

    override fun onClosed(region: String) {
        ((target as GiftAdController).trackerRef.tracker as AnalyticsBridge).logClosed("gifts", region)
    }

    override fun onSuccess(result: LoginResult) {
        // The login result's token string is handed to a `FacebookLoginTask` launched in the
        // handler's coroutine scope.
        val handler = target as FacebookAuthHandler
        val token = result.accessToken.token
        CoroutineLaunch.launch(handler.scope, null, null, FacebookLoginTask(handler, token, null, 5), 3)
    }

    override fun onError(error: FacebookException) {
        // Nothing happens when no login screen is attached.
        val loginScreen = (target as FacebookAuthHandler).loginScreen
        if (loginScreen != null) {
            val flow = (loginScreen.viewModel as LoginViewModel).uiState.flow as StateFlowCell
            // The compare-and-set loop re-reads and retries until its update lands, so a
            // concurrent change to the UI state is not overwritten. Only `error` changes.
            do {
                val value = flow.value
                val state = value as LoginUiState
            } while (!flow.compareAndSet(value, state.copy(error = ErrorMessages.facebookLoginFailed)))
        }
    }

    override fun onShown(region: String) {
        ((target as GiftAdController).trackerRef.tracker as AnalyticsBridge).logShown("gifts", region)
    }

    override fun onFailed(code: String?, message: String?) {
        val controller = target as GiftAdController
        // Failure is logged only when at least one of `code` or `message` is non-null. Loading is
        // still cleared and `onFinished` still fires either way.
        if (code != null || message != null) {
            (controller.trackerRef.tracker as AnalyticsBridge).logFailure("gifts", code, message)
        }
        controller.onLoadingChanged.invoke(false)
        controller.onFinished.invoke()
    }

    override fun onCancel() {
        // Uses the same retry loop as `onError`, but clears `loadingProvider` instead of setting
        // an error.
        val loginScreen = (target as FacebookAuthHandler).loginScreen
        if (loginScreen != null) {
            val flow = (loginScreen.viewModel as LoginViewModel).uiState.flow as StateFlowCell
            do {
                val value = flow.value
                val state = value as LoginUiState
            } while (!flow.compareAndSet(value, state.copy(loadingProvider = null)))
        }
    }

    /**
     * Runs as a continuation once settings have loaded. With null settings it only warns and
     * returns a completed task. Otherwise it logs app exception events, sends reports on the
     * common executor and marks unsent reports as handled.
     */
    override fun then(settings: AppSettings?): Task<Void?> {
        val bridge = target as AnalyticsBridge
        if (settings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return Tasks.forResult(null)
        }
        val controller = bridge.controller as CrashReportController
        CrashReportController.logAppExceptionEvents(controller)
        controller.reportingCoordinator.sendReports(null, controller.workers.commonExecutor as ReportExecutor)
        controller.unsentReportsHandled.trySetResult(null)
        return Tasks.forResult(null)
    }

    override fun onResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val grants = result as Map<String, Boolean>
        val manager = target as FragmentManager
        // Keys and values come from the same map, so they iterate in the same order and stay
        // index-aligned. For example, {A=true, B=false} gives permissions [A, B] and results [0,
        // -1].
        val permissions = grants.keys.toTypedArray()
        val arrayList = ArrayList(grants.values)
        val grantResults = IntArray(arrayList.size)
        for (i in grantResults.indices) {
            grantResults[i] = if (arrayList[i]) 0 else -1
        }
        // `pollFirst` takes the oldest outstanding request. With none outstanding, the result is
        // dropped after a warning.
        val record = manager.mLaunchedFragments.pollFirst() as LaunchedFragmentRecord?
        if (record == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = record.who
        val requestCode = record.requestCode
        // The request is matched back to its fragment by `who`, and an unknown fragment gets a
        // warning instead of a callback.
        val fragment: Fragment? = manager.mFragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
            return
        }
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Acts only once a lifecycle owner is present and the fragment shows as a dialog. A view with
     * no parent becomes the dialog's content, while a view that already has a parent is reported
     * through `illegalState`.
     */
    override fun onChanged(value: Any?) {
        val owner = value as LifecycleHost?
        val fragment = target as DialogFragment
        if (owner != null && fragment.mShowsDialog) {
            val view: View = fragment.requireView()
            if (view.parent == null) {
                if (fragment.mDialog != null) {
                    // Level 3 is the `Log.DEBUG` level in the Android logging scale.
                    if (FragmentManager.isLoggingEnabled(3)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment $this setting the content view on ${fragment.mDialog}"
                        )
                    }
                    fragment.mDialog.setContentView(view)
                }
            } else {
                ThrowHelper.illegalState("DialogFragment can not be attached to a container view")
            }
        }
    }

    override fun onLoadResult(s: String, z: Boolean) {
        val controller = target as GiftAdController
        // A failed load only clears the loading flag, and a successful one launches a
        // `GiftClaimTask` for `s`.
        if (!z) {
            controller.onLoadingChanged.invoke(false)
            return
        }
        CoroutineLaunch.launch(controller.scope, null, null, GiftClaimTask(controller, s, null, 2), 3)
    }

    override fun handle(command: NavigationCommand) {
        val navigator = target as RouteNavigator
        val route = command.route
        // `REPLACE` and `RESET` both pass null as their second argument.
        when (command.type) {
            NavigationType.NAVIGATE -> navigator.navigate(route)
            NavigationType.REPLACE -> navigator.replace(route, null)
            NavigationType.RESET -> navigator.reset(route, null)
        }
    }

    override fun onProgress(d: Double) {
        val viewModel = target as ProgressViewModel
        // The progress value is applied inside a coroutine on the view model's scope rather than
        // on the calling thread.
        CoroutineLaunch.launch(viewModel.scope, null, null, ProgressUpdateTask(viewModel, d, null, 0), 3)
    }

    /**
     * A transport failure completes the future with the same throwable.
     */
    override fun onFailure(call: HttpCall, error: Throwable) {
        (target as ResponseFuture).completeExceptionally(error)
    }

    // Позиция в тексте с двумя разделителями -> позиция в исходных символах
    override fun toOriginal(i: Int): Int {
        // Separators sit after `firstBreak` and after `secondBreak`. For example, with
        // firstBreak=2, secondBreak=4 and length=8, the indices 2, 3, 5, 6, 9 and 10 map to 2, 2,
        // 4, 4, 7 and 8, and anything past length+1 is clamped to 8.
        val positions = target as MaskPositions
        if (i <= positions.firstBreak) {
            return i
        }
        if (i <= positions.secondBreak + 1) {
            return i - 1
        }
        val length = positions.length
        if (i <= length + 1) {
            return i - 2
        }
        return length
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        // A response the raw layer reports as successful completes the future with its body. Any
        // other status fails it with `HttpStatusException`, which carries the response.
        val successful = response.raw().isSuccessful
        val future = target as ResponseFuture
        if (successful) {
            future.complete(response.body())
            return
        }
        future.completeExceptionally(HttpStatusException(response))
    }

    override fun getEngine(s: String): Any? {
        val creator = target as EngineCreator
        // Providers are tried in this order, and only the installed ones are used. The first
        // `create` that succeeds is returned. If every attempt throws or none is installed, the
        // call is repeated with a null provider, and that call's exception is not caught.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
        val providers = ArrayList<Provider>()
        for (i in 0 until 2) {
            val provider: Provider? = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }

        var firstError: Exception? = null
        for (provider in providers) {
            try {
                return creator.create(s, provider)
            } catch (e: Exception) {
                if (firstError == null) {
                    firstError = e
                }
            }
        }

        return creator.create(s, null)
    }

    fun buildRoleString(format: TrackFormat): String {
        // Bits 2, 4 and 8 each add a resource string in that order, and 0x440 adds one when either
        // bit 0x40 or bit 0x400 is set. For example, roleFlags=6 joins two strings, and
        // roleFlags=0 gives "".
        val resources = target as Resources
        val roleFlags: Int = format.roleFlags
        var name: String = if ((roleFlags and 2) != 0) resources.getString(2131886297) else ""

        if ((roleFlags and 4) != 0) {
            name = joinWithSeparator(name, resources.getString(2131886300))
        }

        if ((roleFlags and 8) != 0) {
            name = joinWithSeparator(name, resources.getString(2131886299))
        }

        if ((roleFlags and 0x440) != 0) {
            return joinWithSeparator(name, resources.getString(2131886298))
        }

        return name
    }

    fun emojiLoadState(): androidx.compose.runtime.State<Boolean> {
        val loader = EmojiLoader.get()
        // A load state of 1 gives a constant true. Any other state gives a mutable false state
        // that `EmojiLoadCallback` receives and can later update.
        if (loader.loadState() == 1) {
            return ConstantBooleanState(true)
        }
        val state = StateFactory.mutableStateOf(false)
        loader.registerInitCallback(EmojiLoadCallback(state, this))
        return state
    }

    @Throws(IOException::class)
    fun loadBitmap(uri: Uri): Bitmap? {
        val context: Context = (target as ContextProvider).context
        // The URI is opened twice because decoding consumes the first stream, and the second
        // stream is used only for the EXIF orientation, which defaults to 0.
        val inputStream = context.contentResolver.openInputStream(uri)
        if (inputStream != null) {
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val inputStream1 = context.contentResolver.openInputStream(uri)
            if (inputStream1 != null) {
                val orientation = inputStream1.use { ExifReader(it).readOrientation(0) }
                // Null is returned when decoding failed, even though the orientation was already
                // read.
                bitmap ?: return null
                val matrix = Matrix()
                // Поворот и отражение по EXIF-ориентации
                when (orientation) {
                    2 -> matrix.setScale(-1f, 1f)
                    3 -> matrix.setRotate(180f)
                    4 -> {
                        matrix.setRotate(180f)
                        matrix.postScale(-1f, 1f)
                    }
                    5 -> {
                        matrix.setRotate(90f)
                        matrix.postScale(-1f, 1f)
                    }
                    6 -> matrix.setRotate(90f)
                    7 -> {
                        matrix.setRotate(-90f)
                        matrix.postScale(-1f, 1f)
                    }
                    8 -> matrix.setRotate(-90f)
                    else -> return bitmap
                }

                val createBitmap = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
                // The source bitmap is recycled only after the transformed copy exists, so the
                // caller must use the returned bitmap.
                bitmap.recycle()
                return createBitmap
            }
            // Either stream being null reports "Wrong Uri" and returns null.
            ThrowHelper.illegalState("Wrong Uri")
            return null
        }
        ThrowHelper.illegalState("Wrong Uri")
        return null
    }

    // Позиция в исходных символах -> позиция в тексте с двумя разделителями
    override fun toTransformed(i: Int): Int {
        val positions = target as MaskPositions
        // This is the forward form of `toOriginal`. With the same positions (2, 4, length 8), the
        // indices 1, 2, 4 and 8 map to 1, 3, 6 and 10, and anything past 8 is clamped to 10.
        if (i < positions.firstBreak) {
            return i
        }
        if (i < positions.secondBreak) {
            return i + 1
        }
        val length = positions.length
        if (i <= length) {
            return i + 2
        }
        return length + 2
    }

    suspend fun fetchList(az: ListQuery?): Result<List<*>> = runCatching {
        (target as RemoteApi).fetch(ListRequest(az)) as List<*>
    }

    fun getTrackName(format: TrackFormat): String {
        val resources = target as Resources
        val sampleMimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs

        // When the MIME type gives no track type (-1), a video codec gives 2 and then an audio
        // codec gives 1. Failing both, set dimensions give 2, a channel count or sample rate gives
        // 1, and nothing at all stays -1. For example, width=1280 with no codecs gives 2.
        var trackType = MimeTypeUtil.trackTypeOf(sampleMimeType)
        if (trackType == -1) {
            // Тип дорожки определяется по кодекам, затем по параметрам формата
            var videoMimeType: String? = null
            if (codecs != null) {
                for (codec in MediaUtil.splitCodecs(codecs)) {
                    val mimeType = MimeTypeUtil.mimeTypeOfCodec(codec)
                    if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                        videoMimeType = mimeType
                        break
                    }
                }
            }
            trackType = if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    for (codec in MediaUtil.splitCodecs(codecs)) {
                        val mimeType = MimeTypeUtil.mimeTypeOfCodec(codec)
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                2
            }
        }

        val trackName: String = if (trackType == 2) {
            // Bitrate is shown in millions, so 2500000 is formatted as 2.5.
            joinWithSeparator(
                buildRoleString(format),
                if (width != -1 && height != -1) resources.getString(2131886296, width, height) else "",
                if (bitrate != -1) resources.getString(2131886294, bitrate / 1000000f) else ""
            )
        } else if (trackType == 1) {
            joinWithSeparator(
                buildLanguageString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    // Counts 1, 2, 6–7 and 8 each have their own string, and 3–5 or 9 and above
                    // share the default one.
                    when (channelCount) {
                        1 -> resources.getString(2131886295)
                        2 -> resources.getString(2131886304)
                        6, 7 -> resources.getString(2131886306)
                        8 -> resources.getString(2131886307)
                        else -> resources.getString(2131886305)
                    }
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(2131886294, bitrate / 1000000f) else ""
            )
        } else {
            buildLanguageString(format)
        }
        // An empty label falls back to a string formatted with the language when it is not blank,
        // and otherwise to a fixed string.
        if (trackName.isNotEmpty()) {
            return trackName
        }
        val language = format.language
        if (language != null && language.trim { it <= ' ' }.isNotEmpty()) {
            return resources.getString(2131886309, language)
        }
        return resources.getString(2131886308)
    }

    fun joinWithSeparator(vararg parts: String): String {
        // Empty parts are skipped. The first non-empty part is used as it is, and each later one
        // is merged through a two-argument format string. For example, ("", "a", "b") gives
        // format("a", "b"), so `Resources` is needed only when two or more parts are non-empty.
        var s = ""
        for (str in parts) {
            if (str.isNotEmpty()) {
                s = if (TextUtils.isEmpty(s)) str else (target as Resources).getString(2131886293, s, str)
            }
        }
        return s
    }

    fun submitWork(fi: WorkItem?, nh: WorkCallback) {
        (target as WorkQueue).submit(PendingWork(Objects.requireNonNull(fi), nh))
    }

    fun getKeyListener(listener: KeyListener?): KeyListener? {
        // Null stays null. Number listeners and already-wrapped listeners come back unchanged, so
        // wrapping happens at most once and every other listener is wrapped in `EmojiKeyWrapper`.
        if (listener !is NumberKeyListener) {
            if (listener is EmojiKeyWrapper) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return EmojiKeyWrapper(listener)
        }
        return listener
    }

    fun setEnabled(enabled: Boolean) {
        val watcher = ((target as EmojiEditHelper).bundle as HelperBundle).watcher as EmojiWatcher
        // This does nothing when the state is already the requested one. Otherwise it first
        // removes any pending init callback from the loader under its write lock, so the loader
        // cannot call back while the flag changes.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                val loader = EmojiLoader.get()
                val callback = watcher.initCallback
                Checks.notNull(callback, "initCallback cannot be null")
                val initLock: ReentrantReadWriteLock = loader.initLock
                initLock.writeLock().lock()
                try {
                    loader.initCallbacks.remove(callback)
                } finally {
                    initLock.writeLock().unlock()
                }
            }
            watcher.enabled = enabled
            if (enabled) {
                // Enabling re-processes the edit text against the loader's current load state.
                EmojiWatcher.processOnEnable(watcher.editText, EmojiLoader.get().loadState())
            }
        }
    }

    suspend fun sendStrings(s: String, s1: String): Result<Unit> = runCatching<Unit> {
        (target as RemoteApi).send(StringPairRequest(s, s1))
    }

    @Synchronized
    fun clearStore() {
        val store = target as SignInStore
        val storeLock: ReentrantLock = store.lock
        storeLock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            storeLock.unlock()
        }
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun buildKeysetHandle(): KeysetHolder {
        val editor = target as KeysetEditor
        // Building under the editor's monitor keeps other code that synchronizes on the same
        // editor out until the keyset is built. A `GeneralSecurityException` from `fromKeyset`
        // reaches the caller.
        synchronized(editor) {
            return KeysetHolder.fromKeyset((editor.keysetBuilder as KeysetProtoBuilder).build() as KeysetProto)
        }
    }
    // endregion
}
