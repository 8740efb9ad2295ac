/*
 * Gives one two-slot object many unrelated roles: each constructor fills the untyped first and
 * second slots for one role and records a kind number, and each instance method casts those slots
 * to the types its role expects. An instance therefore works only with the methods that match how
 * it was built. The roles include a cross-process file lock, routing messaging intents, adjusting
 * image-request bitmap settings, collecting emoji spans, Retrofit conversion and call adaptation,
 * applying edit batches, checking an ECDSA private value, building media renderers, ad analytics,
 * crash-report handling and serializer caching. The static LOCK and instance pair is the only
 * shared state; it holds one ServiceConnector that every bindToService call reuses.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;

import coil3.ImageLoader;
import coil3.request.ImageRequest;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;

import okhttp3.ResponseBody;
import okio.FileSystem;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class TypedHolder implements SuccessContinuation, EmojiSpanCallback, Converter, DataSourceProvider, CallAdapter {

    /**
     * Guards the lazy creation of the shared ServiceConnector in bindToService.
     */
    public static final Object LOCK = new Object();
    /**
     * Created on the first bindToService call while LOCK is held, then reused by all later calls;
     * nothing here resets it.
     */
    public static ServiceConnector instance;

    /**
     * Its meaning depends on the role: for example the FileChannel for the file lock, the Context
     * for intent handling, or the last EditorValue for edit batches.
     */
    public Object first;
    public Object second;
    /**
     * Set by the constructors; among the methods, only serializer() branches on it.
     */
    public int kind;


    /**
     * Blocks in channel.lock() until this process holds an exclusive lock on generatefid.lock in
     * the app files directory. It returns a kind-16 holder with the channel in first and the lock
     * in second, which releaseFileLock later undoes. On an IOException, an Error, or an
     * OverlappingFileLockException (this JVM already holds an overlapping lock), it releases
     * whatever it got and returns null, so callers must treat null as "no lock held".
     */
    public static TypedHolder acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock fileLock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            fileLock = channel.lock();
            return new TypedHolder(channel, false, fileLock, 16);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Either handle may still be null, depending on which step threw, so each is checked
            // before it is cleaned up.
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * When the flag is false, the send result is mapped on a SimpleExecutor through
     * PolymorphicDispatcher(15). When it is true, the intent is sent with wake-lock handling and
     * the method returns a task that is already complete, without waiting for delivery.
     */
    public static Task bindToService(Context context, Intent intent, boolean z) {
        ServiceConnector serviceConnector;
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }
        // Creating the connector inside the lock ensures racing callers all get the same instance.
        synchronized (TypedHolder.LOCK) {
            if (TypedHolder.instance == null) {
                TypedHolder.instance = new ServiceConnector(context);
            }
            serviceConnector = TypedHolder.instance;
        }
        if (!z) {
            return serviceConnector.sendIntent(intent).continueWith(new SimpleExecutor(1), new PolymorphicDispatcher(15));
        }
        if (AnalyticsHolder.getInstance().hasWakeLockPermission(context)) {
            Object obj = SharedHelpers.lock;
            synchronized (obj) {
                SharedHelpers.initWakeLock(context);
                // The old extra value is read before it is overwritten, so an intent that was
                // already marked wakeful does not acquire the wake lock a second time.
                boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                if (!booleanExtra) {
                    SharedHelpers.wakeLockHelper.acquire();
                }
                // The TaggedCallback is built with the same intent and runs once the send
                // completes.
                serviceConnector.sendIntent(intent).addOnCompleteListener(new TaggedCallback(intent, 16));
            }
        } else {
            // Without wake-lock permission, the intent is still sent, but no wake lock is taken
            // and no completion callback is attached.
            serviceConnector.sendIntent(intent);
        }
        // The -1 result is returned whatever happens to the send, because this path does not wait
        // for it.
        return Tasks.forResult(-1);
    }

    /**
     * Returns a MapPair whose two slots are separate, empty HashMaps.
     */
    public static MapPair createEmptyHolder() {
        MapPair holder = new MapPair();
        holder.first = new HashMap();
        holder.second = new HashMap();
        return holder;
    }

    /**
     * On success the three-argument constructor stores the owner in first and the impression type
     * in second, with kind 2.
     */
    public static TypedHolder createImpression(ImpressionKind impressionType, OwnerKind owner) {
        // This type is rejected unless the owner is JavaScript.
        if (impressionType == ImpressionKind.DEFINED_BY_JAVASCRIPT && owner != OwnerKind.JAVASCRIPT) {
            Checks.failArgument("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }
        return new TypedHolder(2, impressionType, owner);
    }

    /**
     * Makes four FieldMath.fieldMultiply calls that combine this holder's PointData (first) and
     * long[] (second) with the wrapper's PointData (primary) and long[] (secondary). FieldMath
     * decides which argument receives each product. The TypedHolder(FlexibleWrapper) constructor
     * calls this right after this(26) has allocated the point and the 10-element array.
     */
    public static void addPoints(TypedHolder typedHolder, FlexibleWrapper flexibleWrapper) {
        PointData point = (PointData) typedHolder.first;
        long[] x = (long[]) point.x;
        PointData other = (PointData) flexibleWrapper.primary;
        long[] otherX = (long[]) other.x;
        long[] t = (long[]) flexibleWrapper.secondary;
        FieldMath.fieldMultiply(x, otherX, t);
        FieldMath.fieldMultiply((long[]) point.y, (long[]) other.y, (long[]) other.z);
        FieldMath.fieldMultiply((long[]) point.z, (long[]) other.z, t);
        FieldMath.fieldMultiply((long[]) typedHolder.second, (long[]) other.x, (long[]) other.y);
    }

    /**
     * Picks the final bitmap config and allowRgb565 value for a request, using the hardware policy
     * in second. If the requested config cannot be used with the transformations, or if HARDWARE
     * is disallowed for this size, the config falls back to ARGB_8888. The returned ImageRequest2
     * carries the merged extras with only the changed keys rewritten. Example: a request with
     * HARDWARE, allowHardware=false and no transformations ends with ARGB_8888 in its extras.
     */
    public ImageRequest2 buildImageRequest(ImageRequest request, TargetSize size) {
        boolean z;
        boolean z2;
        Context context = request.context;
        ImageRequest.Scale scale = request.scale;
        ImageRequest.Precision precision = request.precision;
        FileSystem fileSystem = request.fileSystem;
        CachePolicyKind memoryPolicy = request.memoryCachePolicy;
        CachePolicyKind diskPolicy = request.diskCachePolicy;
        CachePolicyKind networkPolicy = request.networkCachePolicy;
        Bitmap.Config config = (Bitmap.Config) ExtrasLookup.getExtra(request, ImageExtras.bitmapConfig);
        boolean booleanValue = ((Boolean) ExtrasLookup.getExtra(request, ImageExtras.allowRgb565)).booleanValue();
        // z is true when there are no transformations, or when the requested config is one of
        // ValidConfigs.transformationConfigs.
        if (!((List) ExtrasLookup.getExtra(request, TransformationExtras.transformations)).isEmpty() && !ArrayUtils.contains(ValidConfigs.transformationConfigs, (Bitmap.Config) ExtrasLookup.getExtra(request, ImageExtras.bitmapConfig))) {
            z = false;
        } else {
            z = true;
        }
        // Because of short-circuiting, the policy is asked only when the config is HARDWARE and
        // allowHardware is true. When allowHardware is false, z2 is already false.
        if (((Bitmap.Config) ExtrasLookup.getExtra(request, ImageExtras.bitmapConfig)) == Bitmap.Config.HARDWARE && (((Bitmap.Config) ExtrasLookup.getExtra(request, ImageExtras.bitmapConfig)) == Bitmap.Config.HARDWARE && !((Boolean) ExtrasLookup.getExtra(request, ImageExtras.allowHardware)).booleanValue() || !((HardwareAllocationPolicy) this.second).allowHardwareMainThread(size))) {
            z2 = false;
        } else {
            z2 = true;
        }
        if (!z || !z2) {
            config = Bitmap.Config.ARGB_8888;
        }
        // z is reused here for the allowRgb565 result: it stays true only if it was requested,
        // there are no transformations, and the chosen config is not ALPHA_8.
        if (booleanValue && ((List) ExtrasLookup.getExtra(request, TransformationExtras.transformations)).isEmpty() && config != Bitmap.Config.ALPHA_8) {
            z = true;
        } else {
            z = false;
        }
        // Defaults and per-request extras are merged into one copy, so the edits below do not
        // touch either source map.
        LinkedHashMap merged = PairsToMap.merge(request.defaults.extras.data, request.extras.data);
        Map map = new LinkedHashMap<>(merged);
        // Only a value that differs from the request's own extra is written. A null config removes
        // the key instead of storing null.
        if (config != ((Bitmap.Config) ExtrasLookup.getExtra(request, ImageExtras.bitmapConfig))) {
            if (config != null) {
                map.put(ImageExtras.bitmapConfig, config);
            } else {
                map.remove(ImageExtras.bitmapConfig);
            }
        }
        if (z != ((Boolean) ExtrasLookup.getExtra(request, ImageExtras.allowRgb565)).booleanValue()) {
            map.put(ImageExtras.allowRgb565, Boolean.valueOf(z));
        }
        Extras extras = new Extras(PairsToMap.toImmutableMap(map));
        // The disk cache key is passed as null here; disableHardwareConfig later copies whatever
        // key the request has.
        return new ImageRequest2(context, size, scale, precision, null, fileSystem, memoryPolicy, diskPolicy, networkPolicy, extras);
    }

    /**
     * Uses the Context in first and the SimpleExecutor in second. A base64 gcm.rawData64 extra is
     * first decoded into a byte[] rawData extra (flag 0 is Base64.DEFAULT) and then removed. Apps
     * targeting SDK 26 or higher whose intent lacks flag bit 0x10000000 go through bindToService.
     * All others run IntentCallable on the executor, followed by IntentContinuation.
     */
    public Task handleIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        Context context = (Context) this.first;
        SimpleExecutor executor = (SimpleExecutor) this.second;
        boolean z = true;
        if (context.getApplicationInfo().targetSdkVersion < 26) {
            z = false;
        }
        boolean z2 = (intent.getFlags() & 268435456) != 0;
        if (z && !z2) {
            // z2 is always false on this branch, so bindToService takes its non-wakeful path.
            return bindToService(context, intent, z2);
        }
        return Tasks.call(executor, new IntentCallable(1, context, intent)).continueWithTask(executor, new IntentContinuation(context, intent, z2));
    }

    /**
     * Releases the lock before closing the channel it belongs to. An IOException is logged and not
     * rethrown.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Looks the value up in the map held in second. An unknown value is passed to EnumErrors.fail
     * with the message prefix shown.
     */
    public Enum toEnum(Object obj) {
        Enum value = (Enum) ((Map) this.second).get(obj);
        if (value != null) {
            return value;
        }
        EnumErrors.fail(obj, "Unable to convert object enum: ");
        return null;
    }

    /**
     * When the config is HARDWARE and the policy in second refuses hardware bitmaps off the main
     * thread, it returns a copy whose extras say ARGB_8888. Otherwise it returns the same instance
     * unchanged, so callers can compare by identity to detect a rewrite.
     */
    public ImageRequest2 disableHardwareConfig(ImageRequest2 in) {
        Extras j = in.extras;
        boolean z;
        if ((Bitmap.Config) ExtrasLookup.getOptionExtra(in, ImageExtras.bitmapConfig) == Bitmap.Config.HARDWARE && !((HardwareAllocationPolicy) this.second).allowHardwareWorkerThread()) {
            j.getClass();
            Map map = PairsToMap.toMutableMap(j.data);
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            if (config != null) {
                map.put(ImageExtras.bitmapConfig, config);
            } else {
                map.remove(ImageExtras.bitmapConfig);
            }
            j = new Extras(PairsToMap.toImmutableMap(map));
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return new ImageRequest2(in.context, in.size, in.scale, in.precision, in.diskCacheKey, in.fileSystem, in.memoryCachePolicy, in.diskCachePolicy, in.networkCachePolicy, j);
        }
        return in;
    }

    @Override
    public Object getResult() {
        // Stays null until handleEmoji adds a first span, so a null result means no emoji span was
        // set.
        return (SafeSpannable) this.first;
    }

    @Override
    public boolean handleEmoji(CharSequence charSequence, int start, int end, EmojiRasterizer rasterizer) {
        if ((rasterizer.flags & 4) > 0) {
            return true;
        }
        if (((SafeSpannable) this.first) == null) {
            this.first = new SafeSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        EmojiSpanFactory spanFactory = (EmojiSpanFactory) this.second;
        // Only checks that the span factory is not null; the factory itself is not used to build
        // the span.
        spanFactory.getClass();
        ((SafeSpannable) this.first).setSpan(new EmojiSpan(rasterizer), start, end, 33);
        return true;
    }

    @Override
    public DataSourceHandle createDataSource() {
        // Builds a new ContextDataSource on each call, pairing the context in first with a fresh
        // source from the NetworkSourceFactory in second.
        return new ContextDataSource((Context) this.first, ((NetworkSourceFactory) this.second).createDataSource());
    }

    @Override
    public Object convert(Object obj) {
        // Reads the whole body as one string and decodes it through the config in second, using
        // the KSerializer in first.
        try {
            ResponseBody responseBody = (ResponseBody) obj;
            responseBody.getClass();
            return ((ConfigHolder2) this.second).config.decode(responseBody.string(), (KSerializer) this.first);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones, is rethrown as it is rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Applies the commands in list order to the EditingBuffer in second, then stores and returns a
     * new EditorValue in first, so the next batch compares against it. If a command throws, it
     * throws a RuntimeException whose message gives the buffer's length, composition and selection
     * and lists the batch, with the last command tried passed to CommandFormatter.
     */
    public EditorValue applyEdits(List list) {
        EditCommand command = null;
        try {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                command = (EditCommand) list.get(i);
                command.apply((EditingBuffer) this.second);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            EditingBuffer buffer = (EditingBuffer) this.second;
            int length = ((TextBuffer) buffer.text).length();
            String composition = String.valueOf(buffer.composition());
            sb.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + PriceUtils.describe(BlockingUtils.packRange(buffer.getSelectionStart(), buffer.getSelectionEnd())) + "):");
            sb.append('\n');
            // A limit of -1 means every command is listed, so the "..." truncation marker never
            // appears.
            CollectionsKt.joinTo(list, sb, ", ", "", "", -1, "...", new CommandFormatter(command, this));
            String message = sb.toString();
            throw new RuntimeException(message, e);
        }
        EditingBuffer buffer = (EditingBuffer) this.second;
        buffer.getClass();
        StyledString chargeResult = new StyledString(((TextBuffer) buffer.text).toString());
        long range = BlockingUtils.packRange(((EditingBuffer) this.second).getSelectionStart(), ((EditingBuffer) this.second).getSelectionEnd());
        PriceUtils selection = new PriceUtils(range);
        // If the previous value's selection was collapsed, the new range is normalised to
        // min..max; otherwise its direction is kept. Example: start 5 and end 2 become the range
        // 2..5 after a collapsed selection, and stay 5..2 otherwise.
        if (PriceUtils.isCollapsed(((EditorValue) this.first).selection)) {
            selection = null;
        }
        long packed = selection != null ? selection.packedValue : BlockingUtils.packRange(PriceUtils.min(range), PriceUtils.max(range));
        PriceUtils composition = ((EditingBuffer) this.second).composition();
        EditorValue chargeOffer = new EditorValue(chargeResult, packed, composition);
        this.first = chargeOffer;
        return chargeOffer;
    }

    /**
     * Needs both the public key (first) and the secret (second). The private value d must satisfy
     * 0 < d < n, and the curve must be NIST P-256, P-384 or P-521. It then recomputes d·G and
     * accepts the pair only if the result equals the stored public point.
     */
    public EcdsaPrivateKeyData buildKeyPair() {
        EcdsaPublicKeyInfo publicKey = (EcdsaPublicKeyInfo) this.first;
        if (publicKey == null) {
            Checks.fail("Cannot build without a ecdsa public key");
            return null;
        }
        SecretValue secret = (SecretValue) this.second;
        if (secret == null) {
            Checks.fail("Cannot build without a private value");
            return null;
        }
        BigInteger privateValue = (BigInteger) secret.value;
        ECPoint publicPoint = publicKey.publicPoint;
        CurveType curveType = publicKey.parameters.curveType;
        BigInteger order = curveType.spec.getOrder();
        if (privateValue.signum() <= 0 || privateValue.compareTo(order) >= 0) {
            Checks.fail("Invalid private value");
            return null;
        }
        ECParameterSpec spec = curveType.spec;
        if (!EcMath.sameSpec(spec, EcMath.NIST_P256) && !EcMath.sameSpec(spec, EcMath.NIST_P384) && !EcMath.sameSpec(spec, EcMath.NIST_P521)) {
            Checks.fail("spec must be NIST P256, P384 or P521");
            return null;
        } else if (privateValue.signum() != 1) {
            Checks.fail("k must be positive");
            return null;
        } else if (privateValue.compareTo(spec.getOrder()) >= 0) {
            Checks.fail("k must be smaller than the order of the generator");
            return null;
        } else {
            EllipticCurve curve = spec.getCurve();
            ECPoint generator = spec.getGenerator();
            EcMath.checkOnCurve(generator, curve);
            BigInteger a = spec.getCurve().getA();
            BigInteger modulus = EcMath.modulusOf(curve);
            JacobianPoint accumulator = EcMath.toJacobian(ECPoint.POINT_INFINITY, modulus);
            JacobianPoint addend = EcMath.toJacobian(generator, modulus);
            // Montgomery ladder over the bits of the private value
            for (int bitLength = privateValue.bitLength(); bitLength >= 0; bitLength--) {
                if (privateValue.testBit(bitLength)) {
                    accumulator = EcMath.add(accumulator, addend, a, modulus);
                    addend = EcMath.doublePoint(addend, a, modulus);
                } else {
                    addend = EcMath.add(accumulator, addend, a, modulus);
                    accumulator = EcMath.doublePoint(accumulator, a, modulus);
                }
            }
            ECPoint point;
            // A Jacobian z of zero is the point at infinity, which has no affine form.
            if (accumulator.z.equals(BigInteger.ZERO)) {
                point = ECPoint.POINT_INFINITY;
            } else {
                BigInteger zInverse = accumulator.z.modInverse(modulus);
                BigInteger zInverseSquared = zInverse.multiply(zInverse).mod(modulus);
                // Converts from Jacobian to affine coordinates: x = X/Z² and y = Y/Z³ mod p,
                // reusing zInverse for the extra factor in y.
                point = new ECPoint(accumulator.x.multiply(zInverseSquared).mod(modulus), accumulator.y.multiply(zInverseSquared).mod(modulus).multiply(zInverse).mod(modulus));
            }
            EcMath.checkOnCurve(point, curve);
            // A match proves that the private value produces the stored public key.
            if (point.equals(publicPoint)) {
                return new EcdsaPrivateKeyData((EcdsaPublicKeyInfo) this.first, (SecretValue) this.second);
            }
            Checks.fail("Invalid private value");
            return null;
        }
    }

    public boolean isFlagSet(int i) {
        // Reads the SparseBooleanArray in the FlagSet; a key that is not present reads as false.
        return ((FlagSet) this.first).flags.get(i);
    }

    @Override
    public Type responseType() {
        return (Type) this.first;
    }

    @Override
    public Object adapt(Call call) {
        // With no executor, the call is returned unwrapped; otherwise it is wrapped in an
        // ExecutorCall bound to that executor.
        Executor executor = (Executor) this.second;
        if (executor == null) {
            return call;
        }
        return new ExecutorCall(executor, call);
    }

    /**
     * Returns nine renderers in a fixed order: video, audio, text, four metadata, motion and
     * image. The handler must be non-null because its looper is read. Since the video builder
     * requires the handler and listener to be both set or both null, videoListener must also be
     * non-null. The ConfigStore in second serves both as the video codec selector and as an
     * argument to the audio renderer.
     */
    public RendererBase[] buildRenderers(Handler handler, RendererListener videoListener, RendererListener audioListener, RendererListener textListener, RendererListener metadataListener) {
        ArrayList arrayList = new ArrayList();
        Application b = (Application) this.first;
        VideoRendererBuilder videoBuilder = new VideoRendererBuilder(b);

        ConfigStore qk = (ConfigStore) (videoBuilder.codecSelector = (ConfigStore) this.second);

        // The video renderer gets a 5000 ms joining time and drops at most 50 frames before
        // reporting.
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.eventHandler = handler;
        videoBuilder.eventListener = videoListener;
        videoBuilder.maxDroppedFrames = 50;
        boolean z = true;
        // The built flag makes each builder single-use; a second build fails this check.
        Preconditions.checkState(!videoBuilder.built);
        Handler handler2 = videoBuilder.eventHandler;
        Preconditions.checkState(handler2 == null && videoBuilder.eventListener == null || handler2 != null && videoBuilder.eventListener != null);
        videoBuilder.built = true;
        VideoTrackRenderer videoRenderer = new VideoTrackRenderer(videoBuilder);

        arrayList.add(videoRenderer);
        CompositeBuilder sinkBuilder = new CompositeBuilder(b);
        Preconditions.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        // An empty AudioStage chain is supplied when none was set.
        if (((PointData) sinkBuilder.chain) == null) {
            sinkBuilder.chain = new PointData(new AudioStage[0]);
        }
        AudioCapabilitiesHolder capabilities = (AudioCapabilitiesHolder) sinkBuilder.output;
        FlexibleWrapper helper = (FlexibleWrapper) sinkBuilder.helper;
        // When no capabilities were given, defaults are filled in for the helper and provider and
        // a capabilities holder is built from them. When capabilities were given, the helper and
        // provider must still be unset.
        if (capabilities == null) {
            if (helper == null) {
                sinkBuilder.helper = new FlexibleWrapper((Context) b);
            }
            if (((OffloadProvider) sinkBuilder.provider) == null) {
                sinkBuilder.provider = OffloadProvider.DEFAULT;
            }
            CapabilitiesBuilder capabilitiesBuilder = new CapabilitiesBuilder(b);
            Context context = (Context) capabilitiesBuilder.context;
            // A builder without a context gets its callback cleared.
            if (context == null) {
                capabilitiesBuilder.callback = null;
            }
            FlexibleWrapper wrapper = (FlexibleWrapper) (capabilitiesBuilder.helper = (FlexibleWrapper) sinkBuilder.helper);
            capabilitiesBuilder.provider = (OffloadProvider) sinkBuilder.provider;
            if (wrapper == null) {
                capabilitiesBuilder.helper = new FlexibleWrapper(context);
            }
            sinkBuilder.output = new AudioCapabilitiesHolder(capabilitiesBuilder);
        } else {
            Preconditions.checkState(helper == null);
            // This is a check that the provider is null.
            Preconditions.checkState((OffloadProvider) sinkBuilder.provider != null ? false : z);
        }
        AudioSinkImpl audioSink = new AudioSinkImpl(sinkBuilder);

        arrayList.add(new AudioTrackRenderer(b, qk, handler, audioListener, audioSink));
        Looper looper = handler.getLooper();
        arrayList.add(new TextTrackRenderer(textListener, looper));
        Looper looper2 = handler.getLooper();
        // Four identical metadata renderers share the handler's looper and the same listener.
        for (int i = 0; i < 4; i++) {
            arrayList.add(new MetadataTrackRenderer(metadataListener, looper2));
        }
        arrayList.add(new MotionTrackRenderer());
        arrayList.add(new ImageTrackRenderer(new ImageDecoderSource(b)));
        return (RendererBase[]) arrayList.toArray(new RendererBase[0]);
    }

    public void postUpdate(UpdateEvent event) {
        // Acquires and releases the event's monitor before posting, as a memory barrier
        synchronized (event) {
        }
        Handler handler = (Handler) this.first;
        if (handler != null) {
            // Without a handler the event is dropped.
            handler.post(new TaggedRunnable(11, this, event));
        }
    }

    public void reportClick(String page, String networkName) {
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.first;
        // network_name is added only when it is present; the event always carries the page.
        ParamsBuilder params = new ParamsBuilder();
        if (networkName != null) {
            params.put("network_name", new StringParam(networkName));
        }
        Unit unit = Unit.INSTANCE;
        analyticsLogger.track("click_ad", page, params.build());
    }

    public void reportFailure(String page, String networkName, String error) {
        // The error text goes only into the log written through second; the fail_ad event carries
        // just the network name.
        FlexibleWrapper.logMessage((FlexibleWrapper) this.second, "AdsAnalytics", StringConcat.of("Ad failed page=", page, " error=", error), 12);
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.first;
        ParamsBuilder params = new ParamsBuilder();
        if (networkName != null) {
            params.put("network_name", new StringParam(networkName));
        }
        Unit unit = Unit.INSTANCE;
        analyticsLogger.track("fail_ad", page, params.build());
    }

    /**
     * Unlike the other report methods, it sends through the FlexibleWrapper in second and puts raw
     * values instead of StringParam wrappers. Latency is always included.
     */
    public void reportLoad(String page, String networkName, double latency) {
        FlexibleWrapper flexibleWrapper = (FlexibleWrapper) this.second;
        ParamsBuilder params = new ParamsBuilder();
        if (networkName != null) {
            params.put("network_name", networkName);
        }
        params.put("latency", latency);
        Unit unit = Unit.INSTANCE;
        flexibleWrapper.trackEvent("load_ad", page, params.build());
    }

    public void reportRevenue(String page, AdRevenue revenue) {
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.first;
        ParamsBuilder params = new ParamsBuilder();
        // All four revenue fields are always sent; networkName here is not null-checked as it is
        // in the other reports.
        params.put("network_name", new StringParam(revenue.networkName));
        params.put("revenue", new NumberParam(revenue.revenue));
        params.put("currency_code", new StringParam(revenue.currencyCode));
        params.put("revenue_precision", new StringParam(revenue.precision));
        Unit unit = Unit.INSTANCE;
        analyticsLogger.track("revenue_ad", page, params.build());
    }

    public void reportReward(String page, String networkName) {
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.first;
        ParamsBuilder params = new ParamsBuilder();
        if (networkName != null) {
            params.put("network_name", new StringParam(networkName));
        }
        Unit unit = Unit.INSTANCE;
        analyticsLogger.track("reward_ad", page, params.build());
    }

    public void reportStart(String page, String networkName) {
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.first;
        ParamsBuilder params = new ParamsBuilder();
        if (networkName != null) {
            params.put("network_name", new StringParam(networkName));
        }
        Unit unit = Unit.INSTANCE;
        analyticsLogger.track("start_ad", page, params.build());
    }

    @Override
    public Task then(Object obj) {
        Boolean bool = (Boolean) obj;
        CrashReportController controller = (CrashReportController) this.second;
        if (!bool) {
            // Level 2 is Log.VERBOSE, so the message appears only when verbose logging is enabled.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            ReportFileStore fileStore = controller.fileStore;
            ReportFileFilter filter = CrashReportController.REPORT_FILTER;
            // Only files that match REPORT_FILTER are removed from the top-level files directory.
            for (File file : (List<File>) ReportFileStore.listOf(((File) fileStore.filesDir).listFiles(filter))) {
                file.delete();
            }
            ReportFileStore reportStore = ((ReportPersistence) controller.reportingCoordinator.persistence).fileStore;
            ReportPersistence.deleteAll(ReportFileStore.listOf(((File) reportStore.reportsDir).listFiles()));
            ReportPersistence.deleteAll(ReportFileStore.listOf(((File) reportStore.priorityReportsDir).listFiles()));
            ReportPersistence.deleteAll(ReportFileStore.listOf(((File) reportStore.nativeReportsDir).listFiles()));
            // trySetResult does nothing if the task has already completed, so repeated calls are
            // harmless.
            controller.reportActionTask.trySetResult(null);
            return Tasks.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean booleanValue = bool;
        CompositeBuilder arbiter = controller.collectionArbiter;
        if (booleanValue) {
            ((TaskCompletionSource) arbiter.output).trySetResult(null);
            return ((Task) this.first).onSuccessTask((ReportExecutor) controller.workers.commonExecutor, new ReportSendContinuation(this));
        }
        arbiter.getClass();
        Checks.failState("An invalid data collection token was used.");
        return null;
    }

    public Object toProtoEnum(Enum value) {
        // Looks the enum up in the map held in first, the reverse direction from toEnum.
        Object obj = ((Map) this.first).get(value);
        if (obj != null) {
            return obj;
        }
        EnumErrors.fail(value, "Unable to convert proto enum: ");
        return null;
    }

    public KSerializer serializer(TypeKey typeKey) {
        // Kind 11 pairs with the ClassCache created by the Function1 constructor, and kind 12 with
        // its ConcurrentHashMap. Both branches cache one SerializerHolder per Java class and call
        // the factory in first only on a miss. The holder lets a null serializer be cached too,
        // because ConcurrentHashMap rejects null values.
        switch (this.kind) {
            case 11: {
                Object entry = ((ClassCache) this.second).get(ClassMapping.javaClassOf(typeKey));
                entry.getClass();
                SoftCacheRef cacheEntry = (SoftCacheRef) entry;
                // The soft reference lets the garbage collector drop a cached holder under memory
                // pressure; it is then rebuilt on the next lookup.
                Object holder = cacheEntry.reference.get();
                if (holder == null) {
                    synchronized (cacheEntry) {
                        // Checked again inside the lock so that only one thread rebuilds a cleared
                        // entry.
                        holder = cacheEntry.reference.get();
                        if (holder == null) {
                            holder = new SerializerHolder((KSerializer) ((Function1) this.first).invoke(typeKey));
                            cacheEntry.reference = new SoftReference(holder);
                        }
                    }
                }
                return ((SerializerHolder) holder).serializer;
            }
            default: {
                ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.second;
                Function1 function1 = (Function1) this.first;
                Class javaClass = ClassMapping.javaClassOf(typeKey);
                Object obj = concurrentHashMap.get(javaClass);
                if (obj == null) {
                    obj = new SerializerHolder((KSerializer) function1.invoke(typeKey));
                    // Racing threads may each call the factory, but putIfAbsent makes every caller
                    // return the first holder stored.
                    Object putIfAbsent = concurrentHashMap.putIfAbsent(javaClass, obj);
                    if (putIfAbsent != null) {
                        obj = putIfAbsent;
                    }
                }
                return ((SerializerHolder) obj).serializer;
            }
        }
    }

    public TrackEntry getEntry(int i) {
        TrackEntry entry = (TrackEntry) ((SparseArray) this.second).get(i);
        // Throws a NullPointerException when no entry exists for the key.
        entry.getClass();
        return entry;
    }

    public InputMethodManager getInputMethodManager() {
        // The lazy value is created with LazyThreadSafetyMode.NONE, so it has no synchronisation
        // and should be used from one thread.
        return (InputMethodManager) ((Lazy) this.second).getValue();
    }

    public void dispatchTypefaceResult(TypefaceResult result) {
        CallbackExecutor executor = (CallbackExecutor) this.second;
        ValueHolder2 callback = (ValueHolder2) this.first;
        int status = result.status;
        // Status 0 means success and posts the typeface to the callback; any other status is
        // forwarded to TypefaceFailureTask.
        if (status == 0) {
            Typeface typeface = result.typeface;
            executor.execute(new TypefaceSuccessTask(1, callback, typeface));
            return;
        }
        executor.execute(new TypefaceFailureTask(status, 0, callback));
    }

    public TypedHolder(int i) {
        // Kind 26 holds a point and a long[] coordinate; other kinds hold two fresh slots
        this(i == 26 ? new PointData(29) : new ValueSlot(0), false, i == 26 ? new long[10] : new ValueSlot(0), i);
    }

    /**
     * Note the order: the first object goes into second and the second object into first.
     */
    public TypedHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Kind 3 is the analytics role. The logger must not be null, and the wrapper in second is what
     * reportFailure and reportLoad use.
     */
    public TypedHolder(AnalyticsLogger b, FlexibleWrapper c) {
        this.kind = 3;
        b.getClass();
        this.first = b;
        this.second = c;
    }

    public TypedHolder(FlexibleWrapper c) {
        // Allocates the kind-26 point and array, then fills them from the wrapper through
        // addPoints.
        this(26);
        addPoints(this, c);
    }

    public TypedHolder(Application app, int i) {
        this.kind = i;
        // Kind 20 keeps the Application and a ConfigStore for buildRenderers. Any other kind
        // stores the application context and a NetworkSourceFactory(4) for createDataSource.
        if (i != 20) {
            NetworkSourceFactory factory = new NetworkSourceFactory(4);
            first = app.getApplicationContext();
            second = factory;
        } else {
            first = app;
            second = new ConfigStore(app);
        }
    }

    public TypedHolder(ImageLoader b) {
        kind = 5;
        this.first = b;
        Object policy;
        // The policy feeds buildImageRequest and disableHardwareConfig. When HardwareFlags.blocked
        // is set, hardware bitmaps are always refused; on SDK 26 and 27 a LimitedHardwarePolicy
        // decides; on other versions they are always allowed.
        if (HardwareFlags.blocked) {
            policy = new ConstantHardwarePolicy(false, 1);
        } else {
            int i = Build.VERSION.SDK_INT;
            if (!(i == 26 || i == 27)) {
                policy = new ConstantHardwarePolicy(true, 1);
            } else {
                policy = new LimitedHardwarePolicy();
            }
        }
        this.second = policy;
    }

    public TypedHolder(FlagSet b, SparseArray array1) {
        this.kind = 4;
        this.first = b;
        SparseBooleanArray a;
        // Copies only the entries whose keys are set in the flag set, in flagAt order. A set flag
        // with no matching entry throws a NullPointerException.
        SparseArray sparseArray = new SparseArray((a = b.flags).size());
        for (int i = 0; i < a.size(); i++) {
            int key = b.flagAt(i);
            TrackEntry entry = (TrackEntry) array1.get(key);
            entry.getClass();
            sparseArray.append(key, entry);
        }
        this.second = sparseArray;
    }

    public TypedHolder(String[] b, KeyFilter keyFilter) {
        this.kind = 14;
        this.second = keyFilter;
        this.kind = 14;
        b.getClass();
        this.first = b;
    }

    public TypedHolder(Attachment c) {
        // Only second is set; first stays null.
        this.kind = 21;
        this.second = c;
    }

    public TypedHolder(Context b, int i) {
        this.kind = i;
        // Kind 23 keeps just the context. Other kinds add the SimpleExecutor that handleIntent
        // runs its work on.
        if (i != 23) {
            this.first = b;
            this.second = new SimpleExecutor(1);
            return;
        }
        this.first = b;
        this.second = null;
    }

    public TypedHolder(int i, boolean z) {
        // Both slots stay null, and the boolean is not used.
        this.kind = i;
    }

    public TypedHolder(Object o, boolean z, Object o2, int i) {
        // The general constructor behind this(int) and acquireFileLock; the boolean is ignored.
        this.kind = i;
        this.first = o;
        this.second = o2;
    }

    public TypedHolder(FirebaseApp app, FirebaseInstallations installations, FetchCoordinator fetchHandler, ConfigCache cacheClient, Context context, String str, FetchMetadataStore metadataClient, ScheduledExecutorService scheduledExecutorService) {
        this.kind = 13;
        // The same set object is kept in first and handed to the RealtimeClient, so both refer to
        // one collection.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.first = linkedHashSet;
        this.second = new RealtimeClient(app, installations, fetchHandler, cacheClient, context, str, linkedHashSet, metadataClient, scheduledExecutorService);
    }

    /**
     * Kind 12 gets a ConcurrentHashMap; every other kind gets a ClassCache. serializer()
     * picks its branch from the same kind value.
     */
    public TypedHolder(Function1 b, int i) {
        this.kind = i;
        if (i != 12) {
            this.first = b;
            this.second = new ClassCache();
            return;
        }
        this.first = b;
        this.second = new ConcurrentHashMap();
    }

    public TypedHolder(View view) {
        this.kind = 0;
        this.first = view;
        // The value behind getInputMethodManager is produced lazily, on first use, by
        // DispatchFunction0 tag 19.
        this.second = LazyUtils.create(kotlin.LazyThreadSafetyMode.NONE, new DispatchFunction0(this, 19));
    }

    public TypedHolder(AppLovinSdk sdk, AppLovinAdSize size, FrameLayout container, Context context) {
        this.kind = 7;
        // The ad view is attached to the container at construction time; first holds the view and
        // second the container.
        AppLovinAdView appLovinAdView = new AppLovinAdView(sdk, size, context);
        this.first = appLovinAdView;
        this.second = container;
        container.addView(appLovinAdView);
    }

    /**
     * The unchecked cast to the type variable erases to Throwable, so any throwable, checked or
     * not, is thrown unwrapped. The RuntimeException return type lets callers write "throw
     * rethrow(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
