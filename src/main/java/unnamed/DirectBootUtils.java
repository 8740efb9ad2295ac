/*
 * Static helpers for several unrelated areas: Compose padding builders and composables for a gifts
 * screen and a lazy layout, coroutine scope helpers, checks for whether the user has unlocked the
 * device, key variant mappings and AES-CMAC registration entries, a feature-rule conversion, and
 * bit-level encoding on ZXing types for Aztec-style symbols. Most helpers are pure functions of
 * their arguments. The only mutable statics are cachedUserManager and directBootUnlocked, which
 * isDirectBootUnlocked and getUserUnlockedAsync share. The gifts composables form a chain:
 * GiftsScreen obtains HomeViewModel and wires its flows, GiftsScreenHost collects its state, and
 * GiftsScreenContent draws that state. padBits and encodeBits work on BitArray words, and
 * fillSquareBits writes into a BitMatrix.
 */
package unnamed;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlin.reflect.KClass;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Context;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.Build;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.RoundedCorner;

import java.io.Closeable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

/**
 * Declared abstract and holds only static members, so callers use it through the class name.
 */
public abstract class DirectBootUtils {

    /**
     * Four-bit patterns set in the static initializer: modeNine and modeSix are each other's
     * bitwise complement, as are modeTen and modeFive, and modeNone and modeFifteen.
     */
    public static final int modeNone;
    public static final int modeNine;
    public static final int modeSix;
    public static final int modeTen;
    public static final int modeFive;
    public static final int modeFifteen;
    /**
     * Composable slots built once in the static initializer, each with a fixed group key and its
     * own ComposeLambda5 tag.
     */
    public static final ComposableSlot lazyKeyA;
    public static final ComposableSlot lazyKeyB;

    /**
     * Table of 33 entries, each one of 4, 6, 8, 10 or 12, which are the word sizes encodeBits
     * accepts; the values never decrease along the array.
     */
    public static final int[] blockSizes;

    /**
     * The nine converters pairF through pairN are assigned once in the static initializer and
     * shared by every caller.
     */
    public static final VectorConverter pairF;

    public static final VectorConverter pairG;

    public static final VectorConverter pairH;

    public static final VectorConverter pairI;

    public static final VectorConverter pairJ;

    public static final VectorConverter pairK;

    public static final VectorConverter pairL;

    public static final VectorConverter pairM;

    public static final VectorConverter pairN;

    public static final ResultHolder defaultInstance;

    /**
     * AES-CMAC registration entries: a key serializer and a parameters serializer keyed by class,
     * and a key parser and a parameters parser that both use the same type URL string.
     */
    public static final KeySerializerEntry aesCmacKeyManager;

    public static final KeyParserEntry aesCmacTemplate;

    public static final ParametersSerializerEntry aesCmacKeyAccess;

    public static final ParametersParserEntry aesCmacKeyTemplate;

    /**
     * Looks the mode up in two switches. The outer one answers 5 to 12, and 13 or any other value
     * falls through to the inner switch, which answers 14 to 18, 20 and 30. Anything else,
     * including 13, 19 and negative values, yields -2147483647 (Integer.MIN_VALUE + 1), so callers
     * must treat that value as having no known rate. For example, mode 14 matches no outer case,
     * reaches the inner switch and returns 3062500.
     */
    public static int bitrateForMode(int mode) {
        switch (mode) {
            case 5: return 80000;
            case 6: return 768000;
            case 7: return 192000;
            case 8: return 2250000;
            case 9: return 40000;
            case 10: return 100000;
            case 11: return 16000;
            case 12: return 7000;
            // Case 13 shares the default branch, so it has no rate of its own and ends at the
            // sentinel below.
            case 13: default:
            switch (mode) {
                case 14: return 3062500;
                case 15: return 8000;
                case 16: return 256000;
                case 17: return 336000;
                case 18: return 768000;
                case 20: return 63750;
                case 30: return 2250000;
            }
            return -2147483647;
        }
    }

    /**
     * Same result as Optional.orElse but with an explicit isPresent check; getClass makes a null
     * optional throw NullPointerException, while defaultvalue may itself be null.
     */
    public static final Object optionalOr(Optional optional, Object defaultvalue) {
        optional.getClass();
        return optional.isPresent() ? optional.get() : defaultvalue;
    }

    /**
     * Unwraps to the value or null; a null Optional fails at once on getClass.
     */
    public static final Object optionalOrNull(Optional optional) {
        optional.getClass();
        return optional.orElse(null);
    }

    /**
     * Reads one display corner through DisplayCompat on API 31 and above; older platforms always
     * get null. A missing corner gives null. A position outside 0 to 3 is logged through
     * Checks.logError and also gives null. So a non-null result always carries a position code
     * from 0 to 3 together with the corner's radius and center.
     */
    public static RoundedCornerInfo getRoundedCorner(int index, Display display) {
        if (Build.VERSION.SDK_INT >= 31) {
            int positionCode;
            RoundedCorner corner = DisplayCompat.getCorner(index, display);
            if (corner == null) return null;
            int position = corner.getPosition();
            // Each known position keeps the same number; any other value becomes a logged null.
            switch (position) {
                case 0:
                    positionCode = 0;
                    break;
                case 1:
                    positionCode = 1;
                    break;
                case 2:
                    positionCode = 2;
                    break;
                case 3:
                    positionCode = 3;
                    break;
                default:
                    Checks.logError(HashUtils.format(position, "Invalid position: "));
                    return null;
            }

            int radius = corner.getRadius();
            Point center = corner.getCenter();
            return new RoundedCornerInfo(positionCode, radius, center);
        }
        return null;
    }

    /**
     * Reports true when the scope's context holds no Job, because such a scope cannot be
     * cancelled; otherwise the Job's own active state decides.
     */
    public static final boolean isActive(CoroutineScope scope) {
        Job jobHandle = (Job) scope.getCoroutineContext().get(Job.Key);
        return jobHandle == null || jobHandle.isActive();
    }

    /**
     * Appends an ItemPaddingModifier built from paddingValues; each padding helper passes a
     * different InspectorLambda tag, from 26 to 29.
     */
    public static final Modifier3 applyPadding(Modifier3 modifier, PaddingValues paddingValues) {
        ItemPaddingModifier paddingModifier = new ItemPaddingModifier(paddingValues, new InspectorLambda(29));
        return modifier.then(paddingModifier);
    }

    /**
     * Uses one value on all four sides: paddingAll(m, 8) pads 8, 8, 8, 8.
     */
    public static final Modifier3 paddingAll(Modifier3 modifier3, float padding) {
        return modifier3.then(new PaddingModifier(padding, padding, padding, padding, new InspectorLambda(28)));
    }

    /**
     * horizontal goes to the first and third PaddingModifier arguments, and vertical goes to the
     * second and fourth.
     */
    public static final Modifier3 paddingSymmetric(Modifier3 modifier, float horizontal, float vertical) {
        return modifier.then(new PaddingModifier(horizontal, vertical, horizontal, vertical, new InspectorLambda(26)));
    }

    /**
     * Default-argument form: mask bit 1 replaces horizontal with 0 and bit 2 replaces vertical
     * with 0, ignoring the values passed. GiftsDetails passes mask 2, so paddingSymmetricOpt(m,
     * 16, 0, 2) pads 16 horizontally and 0 vertically.
     */
    public static Modifier3 paddingSymmetricOpt(Modifier3 modifier3, float horizontal, float vertical, int mask) {
        float horizontalValue = (mask & 1) != 0 ? 0.0f : horizontal;
        float verticalValue = (mask & 2) != 0 ? 0.0f : vertical;
        return DirectBootUtils.paddingSymmetric(modifier3, horizontalValue, verticalValue);
    }

    /**
     * Arguments are forwarded to PaddingModifier in start, top, end, bottom order.
     */
    public static final Modifier3 paddingEach(Modifier3 modifier3, float start, float top, float end, float bottom) {
        return modifier3.then(new PaddingModifier(start, top, end, bottom, new InspectorLambda(27)));
    }

    /**
     * Mask bits 1, 2, 4 and 8 zero start, top, end and bottom in that order. Mask 5 zeroes start
     * and end, so (m, 4, 6, 8, 10, 5) pads 0, 6, 0, 10.
     */
    public static Modifier3 paddingEachOpt(Modifier3 modifier3, float start, float top, float end, float bottom, int mask) {
        float startValue = (mask & 1) != 0 ? 0.0f : start;
        float topValue = (mask & 2) != 0 ? 0.0f : top;
        float endValue = (mask & 4) != 0 ? 0.0f : end;
        return DirectBootUtils.paddingEach(modifier3, startValue, topValue, endValue, (mask & 8) != 0 ? 0.0f : bottom);
    }

    /**
     * Splits on every comma with no limit and trims each piece, keeping empty pieces: " a, b ,,c"
     * becomes [a, b, , c]. Null or empty input returns an empty list rather than a list holding
     * one empty element. A string of only spaces still gives a one-element list holding the empty
     * string.
     */
    public static final List splitCommaList(String string) {
        if (string == null || string.length() == 0) return kotlin.collections.CollectionsKt.emptyList();
        Iterable parts = StringsKt.split(string, new String[]{","}, false, 0);
        ArrayList destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(parts, 10));
        for (String it : (Iterable<String>) parts) {
            destination.add(StringsKt.trim((CharSequence) it).toString());
        }
        return destination;
    }

    /**
     * Combines the scope's context with other. Elements of other replace those with the same key,
     * so passing a Job or a dispatcher overrides the scope's own, and every element not replaced
     * is carried over.
     */
    public static final ContextScope coroutineScopeWith(CoroutineScope scope, CoroutineContext other) {
        return new ContextScope(scope.getCoroutineContext().plus(other));
    }

    // Inserts a complementary bit wherever a word would be all zeros or all ones.
    public static BitArray padBits(BitArray source, int width) {
        // Reads width-bit words most significant bit first. Bits past the end of source count as
        // ones, so a short final word is filled with ones before the checks below.
        BitArray bitWriter = new BitArray();
        int size = source.getSize();
        // mask covers every bit of a word except the lowest, for example 0b111110 for width 6;
        // only those upper bits decide whether a word is stuffed.
        int mask = (1 << width) - 2;
        for (int offset = 0; offset < size; offset += width) {
            int word = 0;
            for (int j = 0; j < width; ++j) {
                int bitIndex = offset + j;
                if (bitIndex >= size || source.get(bitIndex)) {
                    word |= 1 << width - 1 - j;
                }
            }
            int masked = word & mask;
            // When the upper bits are all ones, the word is written with its lowest bit forced to
            // 0. The --offset below then makes the displaced source bit the first bit of the next
            // word. For width 6 and source 111111..., the output word is 111110 and the next word
            // starts at source bit 5.
            if (masked == mask) {
                bitWriter.appendBits(masked, width);
            } else {
                // When the upper bits are mixed, the word is written as read and the loop advances
                // a full width without stepping back.
                if (masked != 0) {
                    bitWriter.appendBits(word, width);
                    continue;
                }
                // When the upper bits are all zeros, the lowest bit is forced to 1, so 000000
                // becomes 000001, and the last source bit is read again as part of the next word.
                bitWriter.appendBits(word | 1, width);
            }
            // Stepping back one bit means a stuffed word consumes only width - 1 source bits. The
            // output therefore grows by one bit per stuffed word compared with the input.
            --offset;
        }
        return bitWriter;
    }

    /**
     * Maps 0 to CLAMP, 1 to REPEAT, 2 to MIRROR and 3 to DECAL. DECAL exists only from API 31, so
     * older platforms get CLAMP for 3. Every other value also gets CLAMP.
     */
    public static final Shader.TileMode tileMode(int mode) {
        return mode == 0 ? Shader.TileMode.CLAMP : (mode == 1 ? Shader.TileMode.REPEAT : (mode == 2 ? Shader.TileMode.MIRROR : (mode == 3 ? (Build.VERSION.SDK_INT >= 31 ? Shader.TileMode.DECAL : Shader.TileMode.CLAMP) : Shader.TileMode.CLAMP)));
    }

    /**
     * Each call builds a new DefaultBuffer with argument 10; nothing is cached.
     */
    public static final DefaultBuffer defaultBuffer() {
        return new DefaultBuffer(10);
    }

    /**
     * Joins tokens with '+': appending "a" and then "b" to an empty builder gives "a+b". The
     * separator is added whenever the builder already has content, including content that was
     * there before the first call.
     */
    public static final void appendPlus(StringBuilder stringBuilder, String string) {
        if (stringBuilder.length() > 0) {
            stringBuilder.append('+');
        }
        stringBuilder.append(string);
    }

    /**
     * Shifts codes 0 to 4 up by one to 1 to 5. Any other code, including negative ones, maps to 0,
     * so a result of 0 means the code was not recognized.
     */
    public static int mapCode(int code) {
        switch (code) {
            case 0: {
                return 1;
            }
            case 1: {
                return 2;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 4;
            }
            case 4: {
                return 5;
            }
        }
        return 0;
    }

    /**
     * Converts the output prefix enum to the key variant; RAW is the only name that changes,
     * becoming NO_PREFIX. Any other value, including null, throws GeneralSecurityException with
     * the value in the message.
     */
    public static KeyVariant toOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        if (outputPrefixType == OutputPrefixType.TINK) {
            return KeyVariant.TINK;
        }
        if (outputPrefixType == OutputPrefixType.CRUNCHY) {
            return KeyVariant.CRUNCHY;
        }
        if (outputPrefixType == OutputPrefixType.LEGACY) {
            return KeyVariant.LEGACY;
        }
        if (outputPrefixType == OutputPrefixType.RAW) {
            return KeyVariant.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType);
    }

    /**
     * Copies one id/value pair and the enabled flag into a new KeysetInfo. The secondary pair wins
     * whenever secondaryValue is non-empty; otherwise the primary pair is used, so the result
     * carries only one of the two pairs. Each copied string is passed to
     * SharedHelpers.requireNotEmpty before it is stored.
     */
    public static KeysetInfo keysetInfo(KeysetRecord keyset) {
        if (!TextUtils.isEmpty(keyset.secondaryValue)) {
            String string = keyset.secondaryId;
            String string2 = keyset.secondaryValue;
            boolean used = keyset.enabled;
            KeysetInfo info = new KeysetInfo();
            SharedHelpers.requireNotEmpty(string);
            info.secondaryId = string;
            SharedHelpers.requireNotEmpty(string2);
            info.secondaryValue = string2;
            info.enabled = used;
            return info;
        }
        String string = keyset.primaryId;
        String string3 = keyset.primaryValue;
        boolean used = keyset.enabled;
        KeysetInfo info = new KeysetInfo();
        SharedHelpers.requireNotEmpty(string);
        info.primaryId = string;
        SharedHelpers.requireNotEmpty(string3);
        info.primaryValue = string3;
        info.enabled = used;
        return info;
    }

    /**
     * Inverse of toOutputPrefix: NO_PREFIX becomes RAW and the other variants keep their names.
     * TINK is matched with equals and the rest by identity; anything else throws
     * GeneralSecurityException naming the variant.
     */
    public static OutputPrefixType fromOutputPrefix(KeyVariant variant) throws GeneralSecurityException {
        if (variant.equals(KeyVariant.TINK)) {
            return OutputPrefixType.TINK;
        }
        if (variant == KeyVariant.CRUNCHY) {
            return OutputPrefixType.CRUNCHY;
        }
        if (variant == KeyVariant.NO_PREFIX) {
            return OutputPrefixType.RAW;
        }
        if (variant == KeyVariant.LEGACY) {
            return OutputPrefixType.LEGACY;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    // Runs the callable now if the user is unlocked, otherwise once the user unlocks.
    public static ListenableFutureBase getUserUnlockedAsync(Context context, Callable callable, Executor directExecutor) {
        // The callable is wrapped once, so whichever path below starts it runs the same task
        // object.
        CallableTask future2 = new CallableTask(callable, 11);
        // Fast path: the user is already unlocked, so the task runs on directExecutor at once and
        // its RunnableFutureTask is returned as the future.
        if (DirectBootUtils.isDirectBootUnlocked(context)) {
            RunnableFutureTask runnable = new RunnableFutureTask();
            runnable.task = new CallableRunner(runnable, future2);
            directExecutor.execute(runnable);
            return runnable;
        }
        // Locked path: completer2 is returned to the caller and completes later. attached is
        // shared with UnlockReceiver so that the receiver and the recheck below can settle which
        // of them starts the task.
        SettableResult completer2 = new SettableResult();
        AtomicBoolean attached = new AtomicBoolean();
        UnlockReceiver receiver = new UnlockReceiver(attached, context, completer2, future2, directExecutor);
        IntentFilter intentFilter = new IntentFilter("android.intent.action.USER_UNLOCKED");
        // The receiver is registered before the second unlock check. Otherwise an unlock that
        // happens after the first check but before registration would go unnoticed by this code.
        context.registerReceiver(receiver, intentFilter);
        // compareAndSet(false, true) lets this path claim the task only while attached is still
        // false; if it fails, the listener branch below is taken instead.
        if (DirectBootUtils.isDirectBootUnlocked(context) && attached.compareAndSet(false, true)) {
            try {
                // The receiver is not needed once this path has claimed the task. An
                // IllegalArgumentException from unregisterReceiver is logged and ignored so the
                // task still runs.
                context.unregisterReceiver(receiver);
            }
            catch (IllegalArgumentException e) {
                Log.w("DirectBootUtils", "Failed to unregister receiver", e);
            }
            RunnableFutureTask runnable = new RunnableFutureTask();
            runnable.task = new CallableRunner(runnable, future2);
            directExecutor.execute(runnable);
            // completer2 is tied through setFuture to the task started just above.
            completer2.setFuture(runnable);
            return completer2;
        }
        // Reached when the user is still locked or attached was already set. A ReceiverCleanup
        // built from completer2, attached, context and the receiver is added as a listener on
        // completer2 and runs on DirectExecutor.INSTANCE.
        completer2.addListener(new ReceiverCleanup(6, completer2, attached, context, receiver, false), DirectExecutor.INSTANCE);
        return completer2;
    }

    /**
     * Double-checked locking: the volatile flag gives a lock-free true once an unlock has been
     * seen, and the class lock is taken only until then. Inside, the UserManager query is tried at
     * most twice; a NullPointerException from it drops the cached manager and retries with a fresh
     * one. A missing UserManager, an unlocked user or a user that is not running all count as
     * unlocked. A true result is stored in the flag for good, while false is never cached.
     */
    public static boolean isDirectBootUnlocked(Context context) {
        if (DirectBootUtils.directBootUnlocked) {
            return true;
        }
        synchronized (DirectBootUtils.class) {
            if (!DirectBootUtils.directBootUnlocked) {
                int attempt = 1;
                boolean unlocked;
                while (true) {
                    unlocked = false;
                    // After two failed attempts the loop exits with unlocked still false.
                    if (attempt <= 2) {
                        if (DirectBootUtils.cachedUserManager == null) {
                            DirectBootUtils.cachedUserManager = context.getSystemService(UserManager.class);
                        }
                        UserManager userManager = DirectBootUtils.cachedUserManager;
                        if (userManager == null) {
                            unlocked = true;
                            break;
                        }
                        try {
                            if (userManager.isUserUnlocked() || !userManager.isUserRunning(android.os.Process.myUserHandle())) {
                                unlocked = true;
                            }
                        }
                        catch (NullPointerException e) {
                            // The cached manager is dropped so the next attempt fetches it again
                            // from the context.
                            Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                            DirectBootUtils.cachedUserManager = null;
                            attempt++;
                            continue;
                        }
                    }
                    if (unlocked) {
                        // No further queries are needed once the user is unlocked, so the cached
                        // UserManager is released.
                        DirectBootUtils.cachedUserManager = null;
                    }
                    break;
                }
                if (unlocked) {
                    DirectBootUtils.directBootUnlocked = true;
                }
                return unlocked;
            }
        }
        // Reached when another thread set directBootUnlocked while this one was waiting for the
        // lock.
        return true;
    }

    /**
     * isDirectBootUnlocked reads and writes this field only while holding the DirectBootUtils
     * class lock, and sets it back to null after an unlock or a failed query.
     */
    public static UserManager cachedUserManager;

    /**
     * Volatile, so the check outside the lock sees a true written by another thread; the code here
     * only ever sets it to true.
     */
    public static volatile boolean directBootUnlocked;

    /**
     * Builds a scope from context. When context has no Job, a new Job with no parent is added so
     * the scope can be cancelled; a context that already has a Job is used unchanged.
     */
    public static final ContextScope ensureDispatcher(CoroutineContext context) {
        Object object;
        if (context.get(Job.Key) == null) {
            object = context.plus(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null));
        } else {
            object = context;
        }
        return new ContextScope((CoroutineContext) object);
    }

    /**
     * Draws the gifts screen body for one state: a remembered callback, a full-size surface whose
     * content lambda gets onAction and uiState, and a dialog only while uiState reports an error.
     * Both callbacks are built from onAction and kept across recompositions.
     */
    public static final void GiftsScreenContent(GiftsState uiState, Function1 onAction, Composer composer, int changed) {
        composer.startRestartGroup(-1048546393);
        // Each argument has a three-bit slot in dirty, with 0b01 meaning same and 0b10 meaning
        // different: uiState uses bits 4 to 6 and onAction bits 7 to 9. The body is skipped only
        // when every checked slot reads same and bit 0, which forces execution, is clear.
        int dirty = changed | (composer.changed(uiState) ? 32 : 16) | (composer.changedInstance(onAction) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            int actionBits = dirty & 0x380;
            // True only when onAction's slot reads different; this is what invalidates the
            // remembered callbacks below.
            boolean actionChanged = actionBits == 256;
            Object backCallback = composer.rememberedValue();
            Object empty = CompositionLocals.EMPTY;
            // CompositionLocals.EMPTY marks a slot with nothing remembered yet, so the first
            // composition always builds the callback.
            if (actionChanged || backCallback == empty) {
                backCallback = new CallbackLambda(onAction, 26);
                composer.updateRememberedValue(backCallback);
            }
            sr1.e(0, 2, composer, (Function0) backCallback, null);
            SurfaceLayout.surface(SizeModifiers.fillMaxSize(Modifier2.INSTANCE, 1.0F), null, 0L, 0L, 0.0F, 0.0F, null,
                    ComposeHelpers.rememberLambda(365584898, new GiftsContentLambda(onAction, uiState), composer), composer,
                    12582918, 126);
            // The two replace groups carry different keys, so showing or hiding the dialog swaps a
            // whole group without shifting the slots that follow.
            if (uiState.getShowErrorDialog()) {
                composer.startReplaceGroup(52698280);
                Object dismissCallback = composer.rememberedValue();
                if (actionChanged || dismissCallback == empty) {
                    dismissCallback = new CallbackLambda(onAction, 27);
                    composer.updateRememberedValue(dismissCallback);
                }
                ei9.j((Function0) dismissCallback, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(52778043);
                composer.end(false);
            }
        } else {
            // Nothing changed and execution is not forced, so the composer reuses what it recorded
            // last time.
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, the restart lambda stored in it reruns this function
        // with the same arguments and the original changed flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GiftsContentLambda(uiState, onAction, changed);
        }
    }

    /**
     * Collects the view model's state flow and passes its current value to GiftsScreenContent,
     * along with a remembered LambdaDispatcher built from actions and viewModel.
     */
    public static final void GiftsScreenHost(HomeViewModel viewModel, Function0 actions, Composer composer, int changed) {
        composer.startRestartGroup(-723215655);
        int dirty = (composer.changedInstance(viewModel) ? 32 : 16) | changed;
        // actions is compared only when the caller left its slot undecided; otherwise the caller's
        // bits in changed are used.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(actions) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            GiftsState uiState = (GiftsState) StateCollectors.collectAsState((kotlinx.coroutines.flow.StateFlow) viewModel.stateHolder.flow, composer).getValue();
            // The dispatcher is rebuilt when actions' slot reads different or viewModel changed,
            // whether that is recorded in dirty or found by a fresh instance check.
            boolean invalid = (dirty & 0x380) == 256 | ((dirty & 0x70) == 32 || composer.changedInstance(viewModel));
            Object action = composer.rememberedValue();
            if (invalid || action == CompositionLocals.EMPTY) {
                action = new LambdaDispatcher(26, actions, viewModel);
                composer.updateRememberedValue(action);
            }
            GiftsScreenContent(uiState, (Function1) action, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GiftsRestartLambda(viewModel, actions, changed, 19);
        }
    }

    /**
     * Entry composable for the gifts screen. It obtains HomeViewModel through a Hilt factory from
     * the current ViewModelStoreOwner, sends the event flow to events and the navigation flow to
     * onClose, and then hands rendering to GiftsScreenHost.
     */
    public static final void GiftsScreen(Function0 actions, Function1 events, Function0 onClose, Composer composer, int changed) {
        // getClass makes a null onClose fail immediately.
        onClose.getClass();
        composer.startRestartGroup(15537067);
        int dirty = changed | (composer.changedInstance(actions) ? 32 : 16) | (composer.changedInstance(events) ? 256 : 128)
                | (composer.changedInstance(onClose) ? 2048 : 1024);
        // Slots 1 to 3 hold actions, events and onClose; the body runs unless all three read same
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent();
            // No view model can be created without an owner, so the code reports the problem
            // through FlowUtils.illegalState and returns.
            if (owner == null) {
                FlowUtils.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner);
            // Owners that supply default creation extras pass them to viewModel; other owners use
            // CreationExtras.Empty.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            HomeViewModel viewModel = (HomeViewModel) ViewModelKt.viewModel(ClassRefFactory.forClass(HomeViewModel.class), owner,
                    null, factory, extras);
            // dirty >> 3 & 0x70 moves the events slot from bits 7 to 9 down to bits 4 to 6, the
            // slot collectEvents uses for its second argument.
            ScreenEffects.collectEvents(viewModel.events, events, composer, dirty >> 3 & 0x70);
            kotlinx.coroutines.flow.Flow navigation = viewModel.navigation;
            // onClose is wrapped in a SuspendAdapter so it can serve as the handler for navigation
            // events. The adapter is remembered and rebuilt when onClose's slot (bits 10 to 12)
            // reads different.
            boolean closeChanged = (dirty & 0x1c00) == 2048;
            Object onNavigate = composer.rememberedValue();
            if (closeChanged || onNavigate == CompositionLocals.EMPTY) {
                SuspendAdapter adapter = new SuspendAdapter(1, onClose, GiftsScreenKt.class, "suspendConversion0",
                        "GiftsScreen_Kz89ssw$suspendConversion0(Lkotlin/jvm/functions/Function0;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, 2);
                composer.updateRememberedValue(adapter);
                onNavigate = adapter;
            }
            ScreenEffects.collectEvents(navigation, (Function1) onNavigate, composer, 0);
            // dirty << 3 & 0x380 moves the actions slot from bits 4 to 6 up to bits 7 to 9, the
            // slot GiftsScreenHost uses for its actions parameter.
            GiftsScreenHost(viewModel, actions, composer, dirty << 3 & 0x380 | 0x46);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestartLambda(changed, 18, actions, events, onClose);
        }
    }

    /**
     * Lays out a scrollable box holding a column: a top bar, a heading and a subtitle, then the
     * sections for primary, secondary, a label, banner, offer and footer in that order, each drawn
     * only when its argument is non-null, ending with a 92 dp spacer. A launched effect runs a
     * ScrollEffectLambda built from the scroll state and onEvent.
     */
    public static final void GiftsDetails(PlayerTrackViewModel primary, ProgressViewModel secondary, ScreenViewModel offer, GiftsComponent footer,
            PrimeTimeViewModel banner, Integer badgeCount, Function1 onEvent, Modifier3 modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1573006174);
        // Slot 0 (bits 1 to 3) comes from changedFloat(68.0F). After it, slots follow argument
        // order: primary bits 4 to 6, secondary 7 to 9, offer 10 to 12, footer 13 to 15, banner 16
        // to 18, badgeCount 19 to 21, onEvent 22 to 24 and modifier 25 to 27, each set to 0b10
        // when changed.
        int dirty = changed | (composer.changedFloat(68.0F) ? 4 : 2) | (composer.changed(primary) ? 32 : 16)
                | (composer.changed(secondary) ? 256 : 128) | (composer.changed(offer) ? 2048 : 1024)
                | (composer.changed(footer) ? 16384 : 8192) | (composer.changed(banner) ? 131072 : 65536)
                | (composer.changed(badgeCount) ? 1048576 : 524288)
                | (composer.changedInstance(onEvent) ? 8388608 : 4194304) | (composer.changed(modifier) ? 67108864 : 33554432);
        // 0x2492493 keeps bit 0 and the low bit of each of the nine slots; the body is skipped
        // only when all nine read same.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            ScrollState scroll = AdUtils.rememberDefaultCallback(composer);
            Unit unit = Unit.INSTANCE;
            // The effect lambda is rebuilt when onEvent's slot reads different or the scroll state
            // object changed.
            boolean invalid = (dirty & 0x1c00000) == 8388608 | composer.changed(scroll);
            Object effect = composer.rememberedValue();
            if (invalid || effect == CompositionLocals.EMPTY) {
                effect = new ScrollEffectLambda(scroll, onEvent, null, 0);
                composer.updateRememberedValue(effect);
            }
            // Keyed on Unit, so the effect starts when it enters composition, and a rebuilt lambda
            // does not restart it.
            SpacerBox.launchedEffect(composer, unit, (Function2) effect);
            // The box takes the caller's modifier with scrolling from AdUtils.scroll applied, so
            // the whole column scrolls as one.
            Modifier3 scrolled = AdUtils.scroll(modifier, scroll, true, true);
            LayoutPolicy boxPolicy = BoxPolicies.measure(AlignmentConstants.BOX_ALIGNMENT, false);
            // Nodes are emitted in a fixed order: read the compound key hash and local map,
            // materialize the modifier, then start a reusable node, created on insertion and
            // reused otherwise, and set its measure policy, locals, hash and modifier. The two
            // composer.end(true) calls at the end close the column and then this box.
            int boxHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals2 boxLocals = composer.currentLocalMap();
            Modifier3 boxModifier = ModifierChain.materialize(composer, scrolled);
            UiNode.Companion.getClass();
            ComposeCallback constructor = ComposeNodeFactories.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeFactories.SET_MEASURE_POLICY;
            Asserts.set(composer, boxPolicy, setMeasurePolicy);
            ComposeSetter setLocalMap = ComposeNodeFactories.SET_LOCAL_MAP;
            Asserts.set(composer, boxLocals, setLocalMap);
            Integer boxHashValue = boxHash;
            ComposeSetter setHash = ComposeNodeFactories.SET_HASH;
            Asserts.set(composer, boxHashValue, setHash);
            ComposeApplier applyHash = ComposeNodeFactories.APPLY_HASH;
            Asserts.init(composer, applyHash);
            ComposeSetter setModifier = ComposeNodeFactories.SET_MODIFIER;
            Asserts.set(composer, boxModifier, setModifier);
            Alignment contentAlignment = AlignmentConstants.CONTENT_ALIGNMENT;
            BoxScope boxScope = BoxScope.INSTANCE;
            Modifier3 root = Modifier2.INSTANCE;
            Modifier3 aligned = boxScope.align(root, contentAlignment);
            WeakHashMap insetsMap = InsetsHolder.cache;
            // The column is aligned inside the box and padded by the navigation insets, then 16
            // horizontally and 0 vertically. Its minimum size takes its second value from the
            // bottom field of SystemBarInfo.
            Modifier3 columnModifier = SizeModifiers.minSize(
                    paddingSymmetricOpt(InsetModifiers.insetsPadding(aligned, InsetsAccess.current(composer).navigationInsets), 16.0F, 0.0F, 2),
                    0.0F, ((SystemBarInfo) composer.consume(SystemBarLocals.LOCAL)).bottom, 1);
            LayoutPolicy columnPolicy = ColumnPolicies.measurePolicy(AdUtils.columnArrangement, AlignmentConstants.COLUMN_ALIGNMENT, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals2 columnLocals = composer.currentLocalMap();
            Modifier3 columnNodeModifier = ModifierChain.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Asserts.set(composer, columnPolicy, setMeasurePolicy);
            Asserts.set(composer, columnLocals, setLocalMap);
            // Same emission sequence as for the box, with the key hash write and the init step
            // combined in one helper.
            Asserts.setKeyHashAndInit(columnHash, composer, setHash, composer, applyHash);
            Asserts.set(composer, columnNodeModifier, setModifier);
            ComposableSlot headerContent = ScreenSlots.HEADER_CONTENT;
            ComposableSlot title = ComposeHelpers.rememberLambda(-1824524203, new HeaderLambda(badgeCount, onEvent, 0), composer);
            float barHeight = TopBarDefaults.DEFAULT_HEIGHT;
            AppBars.topAppBar(headerContent, null, null, title, 0.0F, null,
                    TopBarDefaults.colors(Color.TRANSPARENT, 0L, 0L, 0L, 0L, composer, 62), null, composer, 3078, 182);
            String heading = StringResources.stringResource(2131886345, composer);
            CompositionLocal typography = TypographyLocals.LOCAL;
            TextStyle headingStyle = ((MaterialTheme) composer.consume(typography)).headline;
            Alignment.Horizontal itemAlignment = AlignmentConstants.centerHorizontally;
            ColumnScope columnScope = ColumnScope.INSTANCE;
            Text.show(heading, columnScope.align(root, itemAlignment), 0L, new TextAlignment(3), 0, 0, 0, headingStyle, composer, 0, 116);
            Spacers.vertical(columnScope, 16.0F, composer, 6);
            String subtitle = StringResources.stringResource(2131886369, composer);
            TextStyle bodyStyle = ((MaterialTheme) composer.consume(typography)).body;
            Text.show(subtitle, columnScope.align(root, itemAlignment), 0L, new TextAlignment(3), 0, 0, 0, bodyStyle, composer, 0, 116);
            Spacers.vertical(columnScope, 24.0F, composer, 6);
            // Each optional section sits in its own replace group with a distinct key, and an
            // empty group is still opened when the value is null. This keeps the slots after it in
            // place as sections appear or vanish.
            if (primary != null) {
                composer.startReplaceGroup(408879117);
                // dirty >> 3 & 0xe moves primary's slot from bits 4 to 6 down to bits 1 to 3, the
                // child's first-argument slot. The later sections shift by 6, 9, 12 and 15 for
                // secondary, offer, footer and banner.
                RewardUi.CheckInScreen(primary, null, composer, dirty >> 3 & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(408955036);
                composer.end(false);
            }
            if (secondary != null) {
                composer.startReplaceGroup(409013440);
                Spacers.vertical(columnScope, 16.0F, composer, 6);
                SecondaryInfoView.render(secondary, null, composer, dirty >> 6 & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(409132604);
                composer.end(false);
            }
            Spacers.vertical(columnScope, 24.0F, composer, 6);
            Text.show(StringResources.stringResource(2131886349, composer), null, 0L, null, 0, 0, 0,
                    ((MaterialTheme) composer.consume(typography)).label, composer, 0, 126);
            Spacers.vertical(columnScope, 16.0F, composer, 6);
            if (banner != null) {
                composer.startReplaceGroup(409401095);
                MiscUtilsKt.PrimeTimeTicketSection(banner, null, composer, dirty >> 15 & 0xe);
                Spacers.vertical(columnScope, 16.0F, composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(409513532);
                composer.end(false);
            }
            if (offer != null) {
                composer.startReplaceGroup(409560373);
                OfferView.render(offer, null, composer, dirty >> 9 & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(409628604);
                composer.end(false);
            }
            if (footer != null) {
                composer.startReplaceGroup(409680653);
                Spacers.vertical(columnScope, 16.0F, composer, 6);
                FooterView.render(footer, null, composer, dirty >> 12 & 0xe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(409787324);
                composer.end(false);
            }
            // A 92 dp spacer at the bottom leaves room below the last section.
            Spacers.vertical(columnScope, 92.0F, composer, 6);
            // The first end closes the column node and the second closes the box node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda reruns with the original arguments and changed flags; the
            // trailing 2 is passed straight to DetailsRestartLambda.
            scope.updateBlock = new DetailsRestartLambda(primary, secondary, offer, footer, banner, badgeCount, onEvent, modifier, changed, 2);
        }
    }

    /**
     * Forwards enabled and content to ProviderHelpers.provide, and skips when both are unchanged.
     */
    public static final void ProvideContent(boolean enabled, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(1818896922);
        int dirty = (composer.changedBoolean(enabled) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        // 0x13 checks bit 0 and the low bits of slots 0 and 1. A result of 18 means both arguments
        // read same and no run is forced; the composer must also allow skipping.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // dirty & 0x7e passes both argument slots on and drops bit 0.
            ProviderHelpers.provide(enabled, content, composer, dirty & 0x7e);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProviderRestartLambda(enabled, content, changed, 3);
        }
    }

    /**
     * Builds the result from the required name string and the optional info object. Any exception
     * thrown while reading is caught: its message, or the exception's class name when the message
     * is null, is added to the messages list from ErrorLog.record, and null is returned.
     */
    public static ads_mobile_sdk.jx2 parseNamedInfo(JsonObj jsonReader) {
        try {
            String string = jsonReader.get("name").asString();
            // getClass makes a null name throw, which is then handled by the catch below.
            string.getClass();
            JsonValue jsonElement = jsonReader.get("info");
            // A missing info entry yields null rather than an error.
            JsonObj info = jsonElement != null ? jsonElement.asObject() : null;
            return new ads_mobile_sdk.jx2(info, string);
        }
        catch (Exception e) {
            List messages = ErrorLog.record(e, e).messages;
            String string = e.getMessage();
            if (string == null) {
                string = e.getClass().getName();
            }
            messages.add(string);
            return null;
        }
    }

    /**
     * In Ltr the start side is the left padding; in any other direction it is the right padding.
     * endPadding mirrors this.
     */
    public static final float startPadding(PaddingValues padding, LayoutDirection layoutDirection) {
        float f;
        if (layoutDirection == LayoutDirection.Ltr) {
            f = padding.leftPadding(layoutDirection);
        } else {
            f = padding.rightPadding(layoutDirection);
        }
        return f;
    }

    /**
     * Converts a serialized feature into a JsonSchema, field by field. The default value and every
     * JSON value inside rules, tracks and variations go through ConfigValues.from, and the other
     * fields are copied as they are. A null default, rule list, track list or variation list stays
     * null in the result rather than becoming empty.
     */
    public static final JsonSchema toJsonSchema(SerializableGBFeature feature) {
        feature.getClass();
        kotlinx.serialization.json.JsonElement defaultValue = feature.defaultValue;
        ConfigValue defaultNode = defaultValue != null ? ConfigValues.from(defaultValue) : null;
        Iterable rules = feature.rules;
        ArrayList ruleSchemas;
        if (rules != null) {
            ruleSchemas = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rules, 10));
            for (SerializableGBRule rule : (Iterable<SerializableGBRule>) rules) {
                rule.getClass();
                String id = rule.id;
                String key = rule.key;
                ArrayList meta = rule.meta;
                String seed = rule.seed;
                String name = rule.name;
                Pair range = rule.range;
                String phase = rule.phase;
                List ranges = rule.ranges;
                ArrayList tracks = rule.tracks;
                ArrayList trackSchemas;
                if (tracks != null) {
                    ArrayList converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tracks, 10));
                    int size = tracks.size();
                    int index = 0;
                    while (index < size) {
                        // Each track pairs an experiment with its result, and getClass makes a
                        // null track, result or experiment throw.
                        Object element = tracks.get(index);
                        index++;
                        SerializableGBRange track = (SerializableGBRange) element;
                        track.getClass();
                        SerializableGBRangeInfo result = track.result;
                        result.getClass();
                        String resultFeatureId = result.featureId;
                        String resultKey = result.key;
                        Float resultBucket = result.bucket;
                        Boolean resultPassthrough = result.passthrough;
                        String resultHashValue = result.hashValue;
                        String resultName = result.name;
                        int resultVariationId = result.variationId;
                        Boolean resultHashUsed = result.hashUsed;
                        ConfigValue resultValue = ConfigValues.from(result.value);
                        boolean resultInExperiment = result.inExperiment;
                        String resultHashAttribute = result.hashAttribute;
                        Boolean resultStickyBucketUsed = result.stickyBucketUsed;
                        // ExperimentResultSchema takes its arguments in a different order from the
                        // order the fields are read above, so check the constructor when editing.
                        ExperimentResultSchema resultSchema = new ExperimentResultSchema(resultInExperiment, resultVariationId,
                                resultValue, resultHashAttribute, resultHashValue, resultFeatureId, resultKey, resultBucket,
                                resultHashUsed, resultPassthrough, resultName, resultStickyBucketUsed);
                        SerializableGBExperiment experiment = track.experiment;
                        experiment.getClass();
                        String experimentKey = experiment.key;
                        String experimentSeed = experiment.seed;
                        ArrayList experimentMeta = experiment.meta;
                        String experimentName = experiment.name;
                        Integer experimentForce = experiment.force;
                        String experimentPhase = experiment.phase;
                        Boolean experimentActive = experiment.active;
                        List experimentRanges = experiment.ranges;
                        List experimentWeights = experiment.weights;
                        ArrayList experimentFilters = experiment.filters;
                        Float experimentCoverage = experiment.coverage;
                        kotlinx.serialization.json.JsonArray experimentNamespace = experiment.namespace;
                        kotlinx.serialization.json.JsonElement experimentCondition = experiment.condition;
                        Integer experimentHashVersion = experiment.hashVersion;
                        Integer experimentBucketVersion = experiment.bucketVersion;
                        String experimentHashAttribute = experiment.hashAttribute;
                        Integer experimentMinBucketVersion = experiment.minBucketVersion;
                        ArrayList experimentParentConditions = experiment.parentConditions;
                        String experimentFallbackAttribute = experiment.fallbackAttribute;
                        Boolean experimentDisableStickyBucketing = experiment.disableStickyBucketing;
                        Iterable experimentVariations = experiment.variations;
                        ArrayList experimentVariationNodes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(experimentVariations, 10));
                        for (kotlinx.serialization.json.JsonElement variation : (Iterable<kotlinx.serialization.json.JsonElement>) experimentVariations) {
                            experimentVariationNodes.add(ConfigValues.from(variation));
                        }
                        // The converted variation list goes in second position, and the remaining
                        // experiment fields follow in constructor order.
                        ExperimentSchema experimentSchema = new ExperimentSchema(experimentKey, experimentVariationNodes,
                                experimentNamespace, experimentHashAttribute, experimentWeights, experimentActive,
                                experimentCoverage, experimentCondition, experimentParentConditions, experimentForce,
                                experimentHashVersion, experimentRanges, experimentMeta, experimentFilters, experimentSeed,
                                experimentName, experimentPhase, experimentFallbackAttribute, experimentDisableStickyBucketing,
                                experimentBucketVersion, experimentMinBucketVersion);
                        TrackSchema trackSchema = new TrackSchema();
                        trackSchema.experiment = experimentSchema;
                        trackSchema.result = resultSchema;
                        converted.add(trackSchema);
                    }
                    // The converted list is copied into a new ArrayList before it is stored.
                    trackSchemas = new ArrayList<>(converted);
                } else {
                    trackSchemas = null;
                }
                ArrayList filters = rule.filters;
                List weights = rule.weights;
                Float coverage = rule.coverage;
                kotlinx.serialization.json.JsonArray namespace = rule.namespace;
                kotlinx.serialization.json.JsonElement condition = rule.condition;
                Integer hashVersion = rule.hashVersion;
                Integer bucketVersion = rule.bucketVersion;
                String hashAttribute = rule.hashAttribute;
                ArrayList parentConditions = rule.parentConditions;
                Integer minBucketVersion = rule.minBucketVersion;
                String fallbackAttribute = rule.fallbackAttribute;
                // force has three cases. Present with JSON becomes a ConfigValue; present with
                // null, or absent, becomes null. Any other subtype reaches Unreachable.fail, and
                // the whole conversion returns null.
                OptionalValue force = rule.force;
                ConfigValue forceNode;
                if (force instanceof PresentValue) {
                    Object forceValue = ((PresentValue) force).value;
                    if (forceValue != null) {
                        forceNode = ConfigValues.from((kotlinx.serialization.json.JsonElement) forceValue);
                    } else {
                        forceNode = null;
                    }
                } else {
                    if (!(force instanceof AbsentValue)) {
                        Unreachable.fail();
                        return null;
                    }
                    forceNode = null;
                }
                Boolean disableStickyBucketing = rule.disableStickyBucketing;
                Iterable variations = rule.variations;
                ArrayList variationNodes;
                if (variations != null) {
                    variationNodes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(variations, 10));
                    for (kotlinx.serialization.json.JsonElement variation : (Iterable<kotlinx.serialization.json.JsonElement>) variations) {
                        variationNodes.add(ConfigValues.from(variation));
                    }
                } else {
                    variationNodes = null;
                }
                // Arguments follow RuleSchema's constructor order, not the order in which the
                // fields are read above.
                ruleSchemas.add(new RuleSchema(id, condition, parentConditions, coverage, forceNode, variationNodes, key, weights,
                        namespace, hashAttribute, hashVersion, range, ranges, meta, filters, seed, name, phase,
                        fallbackAttribute, disableStickyBucketing, bucketVersion, minBucketVersion, trackSchemas));
            }
        } else {
            ruleSchemas = null;
        }
        return new JsonSchema(defaultNode, ruleSchemas);
    }

    /**
     * Pairs a field name with a FieldSerializer that wraps serializer.
     */
    public static final SerializedField serializedField(String name, KSerializer serializer) {
        return new SerializedField(name, new FieldSerializer(serializer));
    }

    /**
     * Uses the same value on both horizontal sides and on both vertical sides: (4, 2) gives 4, 2,
     * 4, 2 in constructor order.
     */
    public static final PaddingValues paddingValues(float horizontal, float vertical) {
        return new PaddingValues(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Mask bit 1 replaces horizontal with 0; the second and fourth values are 0 whatever the mask.
     */
    public static PaddingValues paddingZeroStart(float horizontal, int mask) {
        if ((mask & 1) != 0) {
            horizontal = 0.0f;
        }
        return new PaddingValues(horizontal, 0.0F, horizontal, 0.0F);
    }

    /**
     * Passes the four values on in argument order, with no reordering or defaults.
     */
    public static final PaddingValues paddingValuesFour(float horizontal, float vertical, float start, float top) {
        return new PaddingValues(horizontal, vertical, start, top);
    }

    /**
     * Mask bits 1, 2, 4 and 8 zero the first to fourth values: mask 3 with (1, 2, 3, 4) gives 0,
     * 0, 3, 4.
     */
    public static PaddingValues paddingValuesOpt(float start, float top, float end, float bottom, int mask) {
        float startValue = (mask & 1) != 0 ? 0.0f : start;
        float topValue = (mask & 2) != 0 ? 0.0f : top;
        float endValue = (mask & 4) != 0 ? 0.0f : end;
        float bottomValue = (mask & 8) != 0 ? 0.0f : bottom;
        return new PaddingValues(startValue, topValue, endValue, bottomValue);
    }

    /**
     * Compares unicode1 with the upper 32 bits of the long returned by KeyEvents.key; the lower 32
     * bits are ignored.
     */
    public static final boolean isKeyCode(int unicode1, KeyEvent event) {
        return (int) (KeyEvents.key(event) >> 32) == unicode1;
    }

    /**
     * Mirror of startPadding: Ltr takes the right padding and every other direction takes the
     * left.
     */
    public static final float endPadding(PaddingValues padding, LayoutDirection layoutDirection) {
        float f;
        if (layoutDirection == LayoutDirection.Ltr) {
            f = padding.rightPadding(layoutDirection);
        } else {
            f = padding.leftPadding(layoutDirection);
        }
        return f;
    }

    /**
     * Cancels the scope's Job with e as the cause. A scope without a Job cannot be cancelled, so
     * it goes to ScopeErrors.missingJob together with a message.
     */
    public static final void cancelScope(CoroutineScope scope, CancellationException e) {
        Job jobHandle = (Job) scope.getCoroutineContext().get(Job.Key);
        if (jobHandle != null) {
            jobHandle.cancel(e);
        } else {
            ScopeErrors.missingJob(scope, "Scope cannot be cancelled because it does not have a job: ");
        }
    }

    /**
     * Resolves default arguments for a lazy layout and passes everything to LazyListLayout.layout,
     * along with an ItemProviderHolder remembered from items and the resolved arrangement. Bits in
     * defaults mark the arguments that take defaults: 0x8 makes padding zero on every side, 0x20
     * makes alignment AdUtils.columnArrangement and 0x40 makes arrangement AdUtils.rowArrangement.
     */
    public static final void LayoutContent(GridCells items, Modifier3 modifier3, GridScrollState state,
            PaddingValues paddingValues, Arrangement alignment, Arrangement arrangement, FlingBehavior text, boolean reverseLayout,
            OverscrollEffect flingBehavior, Function1 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2072102870);
        int dirty;
        // The composer is asked about an argument only when the caller left its slot undecided in
        // changed; otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(items) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier3) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(state) ? 256 : 128;
        }
        int paddingDefault = defaults & 8;
        PaddingValues padding;
        // A defaulted padding gets the fixed pattern 0xc00 instead of a comparison, because its
        // value is computed further down.
        if (paddingDefault != 0) {
            dirty |= 0xc00;
            padding = paddingValues;
        } else if ((changed & 0xc00) == 0) {
            padding = paddingValues;
            dirty |= composer.changed(paddingValues) ? 2048 : 1024;
        } else {
            padding = paddingValues;
        }
        int dirty2 = dirty | 0x6000;
        if ((changed & 0x30000) == 0) {
            dirty2 |= (defaults & 0x20) == 0 && composer.changed(alignment) ? 131072 : 65536;
        }
        int arrangementDefault = defaults & 0x40;
        Arrangement arrangement2;
        if (arrangementDefault != 0) {
            dirty2 |= 0x180000;
            arrangement2 = arrangement;
        } else if ((0x180000 & changed) == 0) {
            arrangement2 = arrangement;
            dirty2 |= composer.changed(arrangement) ? 1048576 : 524288;
        } else {
            arrangement2 = arrangement;
        }
        if ((0xc00000 & changed) == 0) {
            dirty2 |= 0x400000;
        }
        int dirty3 = 0x6000000 | dirty2;
        if ((changed & 0x30000000) == 0) {
            dirty3 = 0x16000000 | dirty2;
        }
        int dirty1;
        if (composer.changedInstance(content)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        Arrangement alignment2;
        OverscrollEffect flingBehavior2;
        FlingBehavior text2;
        // The body runs unless every checked slot reads same, content's separate flag reads same
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty3 & 1, (dirty3 & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            Object empty = CompositionLocals.EMPTY;
            int dirty4;
            // Bit 0 set with valid defaults means this is a restart whose defaults were already
            // computed. The defaults group is skipped and the passed values are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                text2 = text;
                flingBehavior2 = flingBehavior;
                dirty4 = ((defaults & 0x20) != 0 ? dirty3 & ~0x70000 : dirty3) & 0x8e3fffff;
                alignment2 = alignment;
            } else {
                // On first composition or when defaults are invalid, each defaulted argument is
                // computed here.
                padding = paddingDefault != 0 ? new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F) : padding;
                if ((defaults & 0x20) != 0) {
                    alignment2 = AdUtils.columnArrangement;
                    dirty3 &= ~0x70000;
                } else {
                    alignment2 = alignment;
                }
                arrangement2 = arrangementDefault != 0 ? AdUtils.rowArrangement : arrangement2;
                androidx.compose.ui.unit.Density resourceHolder = (androidx.compose.ui.unit.Density) composer.consume(CompositionLocals.density);
                // The fling behavior depends on density and is rebuilt only when the density
                // object changes.
                boolean invalid = composer.changed(resourceHolder);
                Object object = composer.rememberedValue();
                if (invalid || object == empty) {
                    object = new DefaultFlingBehavior(resourceHolder);
                    composer.updateRememberedValue(object);
                }
                DefaultFlingBehavior defaultListBox = (DefaultFlingBehavior) object;
                flingBehavior2 = OverscrollDefaults.current(composer);
                dirty4 = dirty3 & 0x8e3fffff;
                text2 = defaultListBox;
                reverseLayout = true;
            }
            composer.endDefaults();
            int keyBits = dirty4 & 0xe | dirty4 >> 15 & 0x70;
            // The provider is rebuilt when items or the resolved arrangement changed, as recorded
            // in dirty4, or by asking the composer when a slot was uncertain.
            boolean invalid = ((keyBits & 0xe ^ 6) > 4 && composer.changed(items) || (keyBits & 6) == 4)
                    | !(((keyBits & 0x70 ^ 0x30) <= 32 || !composer.changed(arrangement2)) && (keyBits & 0x30) != 32);
            Object object = composer.rememberedValue();
            if (invalid || object == empty) {
                object = new ItemProviderHolder(new ItemProviderLambda(12, items, arrangement2));
                composer.updateRememberedValue(object);
            }
            ItemProviderHolder provider = (ItemProviderHolder) object;
            int shifted = dirty4 >> 3;
            // The flag arithmetic moves each slot from this function's layout to the position
            // LazyListLayout.layout expects for its own parameter order; content's flag goes into
            // the second int.
            LazyListLayout.layout(modifier3, state, provider, padding, text2, reverseLayout, flingBehavior2, alignment2,
                    arrangement2, content, composer,
                    shifted & 0x1c00000 | (shifted & 0xe | 0x30000 | shifted & 0x70 | dirty4 & 0x1c00 | 0xe000 & dirty4)
                    | dirty4 << 12 & 0x70000000, dirty4 >> 18 & 0xe | dirty1 << 3 & 0x70);
        } else {
            // When the body is skipped, the passed arguments are kept so the restart lambda below
            // captures them.
            composer.skipToGroupEnd();
            alignment2 = alignment;
            text2 = text;
            flingBehavior2 = flingBehavior;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved padding, alignment, arrangement and fling
            // values together with the original changed and defaults bits.
            scope.updateBlock = new ListRestartLambda(items, modifier3, state, padding, alignment2, arrangement2, text2,
                    reverseLayout, flingBehavior2, content, changed, defaults);
        }
    }

    /**
     * Throws ParseFailure.create(null, string) when bl is false and does nothing otherwise.
     */
    public static void checkArgument(String string, boolean bl) throws ParseFailure {
        if (!bl) {
            throw ParseFailure.create(null, string);
        }
    }

    /**
     * Accepts only 0 to 255, because value >> 8 must be 0. So 255 becomes the byte -1, while 256
     * or -1 makes the Guava check throw IllegalArgumentException, for example "out of range: 256".
     */
    public static byte toByteChecked(long value) {
        String str = "out of range: %s";
        com.google.common.base.Preconditions.checkArgument((value >> 8) == 0L, str, value);
        return (byte) value;
    }

    /**
     * Does nothing for a null closeable. With no closer, an exception from close propagates
     * unchanged through sneakyThrow. With a closer, a close failure is added to closer as a
     * suppressed exception and not rethrown, so closer stays the primary error.
     */
    public static final void closeQuietly(Closeable closeable, Throwable closer) {
        try {
            if (closeable != null) {
                if (closer == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                    return;
                } catch (Throwable throwable) {
                    kotlin.ExceptionsKt.addSuppressed(closer, throwable);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw statement is never reached; it is there
            // because the catch block must end in a throw or return.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Runs function2 as the body of a ScopeCoroutine that shares the caller's context and
     * continuation, started without dispatching. The return value is either the block's result or
     * the COROUTINE_SUSPENDED marker; in the latter case the caller's continuation is resumed when
     * the scope completes.
     */
    public static final Object runBlockingSuspend(Function2 function2, Continuation continuation) {
        ScopeCoroutine blockingCoroutine = new ScopeCoroutine(continuation.getContext(), continuation);
        Object result = UndispatchedKt.startUndispatchedOrReturn(blockingCoroutine, blockingCoroutine, function2);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    // Draws concentric square rings around the center plus the orientation marks.
    public static void fillSquareBits(BitMatrix bitMatrix, int center, int size) {
        // Draws rings at half-widths 0, 2, 4 and so on below size, each as the four sides of the
        // square from center - offset to center + offset; the odd half-widths between them stay
        // unset. For center 7 and size 5, the rings span 7..7, 5..9 and 3..11.
        for (int offset = 0; offset < size; offset += 2) {
            int low = center - offset;
            int position = low;
            while (true) {
                int high = center + offset;
                if (position > high) {
                    break;
                }
                bitMatrix.set(position, low);
                bitMatrix.set(position, high);
                bitMatrix.set(low, position);
                bitMatrix.set(high, position);
                position++;
            }
        }
        // Orientation marks sit at half-width size, in BitMatrix x, y order: three bits at the
        // top-left corner, two at the top-right and one at the bottom-right. For center 7 and size
        // 5, corner is 2 and far is 12.
        int corner = center - size;
        bitMatrix.set(corner, corner);
        int next = corner + 1;
        bitMatrix.set(next, corner);
        bitMatrix.set(corner, next);
        int far = center + size;
        bitMatrix.set(far, corner);
        bitMatrix.set(far, next);
        bitMatrix.set(far, far - 1);
    }

    /**
     * Wraps error in an OperationFailure, failing fast when error is null.
     */
    public static final OperationFailure failureResult(Throwable error) {
        error.getClass();
        OperationResult.Companion companion = OperationResult.Companion;
        return new OperationFailure(error);
    }

    /**
     * Looks up the registered subtype serializer by its serial name. When none is registered,
     * throwSubtypeNotRegistered throws with serviceName and the base class, so the throw null
     * after it is never reached.
     */
    public static final KSerializer serializerForKey(AbstractPolymorphicSerializer base, CompositeDecoder decoder, String serviceName) {
        base.getClass();
        KSerializer serializer = (KSerializer) base.findPolymorphicSerializerOrNull(decoder, serviceName);
        if (serializer == null) {
            AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(serviceName, base.getBaseClass());
            throw null;
        }
        return serializer;
    }

    /**
     * Looks up the serializer for value's runtime class. On failure, the error names the class's
     * simple name, or its full string form when there is no simple name, as with anonymous
     * classes.
     */
    public static final KSerializer serializerForValue(AbstractPolymorphicSerializer base, Encoder encoder, Object value) {
        base.getClass();
        value.getClass();
        KSerializer serializer = (KSerializer) base.findPolymorphicSerializerOrNull(encoder, value);
        if (serializer == null) {
            KClass classRef = ClassRefFactory.forClass(value.getClass());
            KClass baseClass = base.getBaseClass();
            baseClass.getClass();
            String simpleName = classRef.getSimpleName();
            AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(simpleName == null ? String.valueOf(classRef) : simpleName, baseClass);
            throw null;
        }
        return serializer;
    }

    static {
        modeNone = 0b0000;
        modeNine = 0b1001;
        modeSix = 0b0110;
        modeTen = 0b1010;
        modeFive = 0b0101;
        modeFifteen = 0b1111;

        // Each composable slot gets a fixed group key and its own ComposeLambda5 tag.
        ComposeLambda5 composableLambdaInstance1 = new ComposeLambda5(21);
        lazyKeyA = new ComposableSlot(422147509, composableLambdaInstance1, false);
        ComposeLambda5 composableLambdaInstance2 = new ComposeLambda5(22);
        lazyKeyB = new ComposableSlot(-1906973349, composableLambdaInstance2, false);

        blockSizes = new int[] {
                4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12,
                12, 12, 12, 12, 12
        };

        // pairF to pairN: the float, int, dp, dp offset, size, offset, int offset, int size and rect converters.
        // pairF
        ArgFunction arFa = new ArgFunction(24);
        IndexFunction inmaFunc = new IndexFunction(11);
        pairF = new VectorConverter(arFa, inmaFunc);
        // pairG
        ArgFunction arFb = new ArgFunction(25);
        ArgFunction arGa = new ArgFunction(26);
        pairG = new VectorConverter(arFb, arGa);
        // pairH
        ArgFunction arHa = new ArgFunction(27);
        ArgFunction arHb = new ArgFunction(28);
        pairH = new VectorConverter(arHa, arHb);
        // pairI
        ArgFunction arIa = new ArgFunction(29);
        IndexFunction indexR0 = new IndexFunction(0);
        pairI = new VectorConverter(arIa, indexR0);
        // pairJ
        IndexFunction indexR1 = new IndexFunction(1);
        IndexFunction indexR2 = new IndexFunction(2);
        pairJ = new VectorConverter(indexR1, indexR2);
        // pairK
        IndexFunction indexR3 = new IndexFunction(3);
        IndexFunction indexR4 = new IndexFunction(4);
        pairK = new VectorConverter(indexR3, indexR4);
        // pairL
        IndexFunction indexR5 = new IndexFunction(5);
        IndexFunction indexR6 = new IndexFunction(6);
        pairL = new VectorConverter(indexR5, indexR6);
        // pairM
        IndexFunction indexR7 = new IndexFunction(7);
        IndexFunction indexR8 = new IndexFunction(8);
        pairM = new VectorConverter(indexR7, indexR8);
        // pairN
        IndexFunction indexR9 = new IndexFunction(9);
        IndexFunction indexR10 = new IndexFunction(10);
        pairN = new VectorConverter(indexR9, indexR10);

        defaultInstance = new ResultHolder();

        Class<AesCmacKey> keyClass = AesCmacKey.class;
        KeySerializeFn parametersFunction = new KeySerializeFn(6);
        aesCmacKeyManager = new KeySerializerEntry(keyClass, parametersFunction);

        KeyParseFn templateFactoryAesCmac = new KeyParseFn(6);
        aesCmacTemplate = new KeyParserEntry("type.googleapis.com/google.crypto.tink.AesCmacKey", templateFactoryAesCmac);

        Class<AesCmacParameters> protoClass = AesCmacParameters.class;
        ParametersSerializeFn keyFunction = new ParametersSerializeFn(6);
        aesCmacKeyAccess = new ParametersSerializerEntry(protoClass, keyFunction);

        ParametersParseFn aesCmacKeySource = new ParametersParseFn(6);
        aesCmacKeyTemplate = new ParametersParserEntry("type.googleapis.com/google.crypto.tink.AesCmacKey", aesCmacKeySource);
    }

    /**
     * Packs source into wordSize-bit words, adds Reed-Solomon check words over the Galois field
     * for that word size, and returns the words right-aligned in a result capacityBits long. For
     * capacityBits 100, wordSize 6 and a 60-bit source, there are 16 words in all, 10 data and 6
     * check, plus 4 leading zero bits, giving exactly 100 bits.
     */
    public static BitArray encodeBits(BitArray source, int capacityBits, int wordSize) {
        // Trailing source bits that do not fill a whole word are dropped by the integer division.
        int messageWords = source.getSize() / wordSize;

        GenericGF wordSize2;
        switch (wordSize) {
            case 4:
                wordSize2 = GenericGF.AZTEC_PARAM;
                break;
            case 6:
                wordSize2 = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                wordSize2 = GenericGF.AZTEC_DATA_8;
                break;
            case 10:
                wordSize2 = GenericGF.AZTEC_DATA_10;
                break;
            case 12:
                wordSize2 = GenericGF.AZTEC_DATA_12;
                break;
            // Only word sizes 4, 6, 8, 10 and 12 have a field; any other size is logged through
            // Checks.logError and gives null.
            default:
                Checks.logError("Unsupported word size " + wordSize);
                return null;
        }

        ReedSolomonEncoder flowHolderWrapper = new ReedSolomonEncoder(wordSize2);
        // capacityBits / wordSize counts all words, data and check together; the number of check
        // words is this total minus messageWords.
        int totalEccWords = capacityBits / wordSize;
        // Data words fill the front of the array, and encode writes the check words into the
        // remaining tail.
        int[] eccData = new int[totalEccWords];
        int dataWords = source.getSize() / wordSize;

        for (int i = 0; i < dataWords; i++) {
            int wordValue = 0;
            // Bits are read most significant first, so source bits 1, 0, 1, 1 with wordSize 4 make
            // the word 0b1011, which is 11.
            for (int bit = 0; bit < wordSize; bit++) {
                boolean isBitSet = source.get(i * wordSize + bit);
                if (isBitSet) {
                    wordValue |= 1 << (wordSize - bit - 1);
                }
            }
            eccData[i] = wordValue;
        }

        flowHolderWrapper.encode(eccData, totalEccWords - messageWords);
        // Capacity too small to hold a whole word becomes leading zero bits, which keeps the total
        // at exactly capacityBits.
        int eccStartBit = capacityBits % wordSize;

        BitArray result = new BitArray();
        result.appendBits(0, eccStartBit);

        for (int eccWord : eccData) {
            result.appendBits(eccWord, wordSize);
        }

        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as is. Callers let T
        // be inferred as an unchecked type and need no throws clause.
        throw (T) thrown;
    }
}
