/*
 * Coroutine body with two variants chosen by caseIndex, which each constructor fixes and create
 * carries into its copies. Variant 0 takes the CoroutineScope given to invoke and starts two child
 * jobs in it, one updating state from saved params and one collecting events from a channel.
 * Variant 1 formats an optional epoch-millisecond timestamp as a local date and writes the text
 * into a MutableState. invoke builds a fresh instance through create and runs that copy's
 * invokeSuspend.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import mvi.EventChannel;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import java.io.Serializable;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchWorker extends SuspendLambdaBase implements Function2 {

    /**
     * Case 0: the CoroutineScope receiver, set only by create. Case 1: the timestamp, possibly
     * null.
     */
    public Object value;
    public final Object firstArg;
    public final Object secondArg;
    public final Serializable thirdArg;
    public final Object fourthArg;
    /**
     * 0 or 1, fixed by the constructor used; every method switches on it.
     */
    public final int caseIndex;

    /**
     * Variant 0: value stays null until create stores the scope in the copy.
     */
    public LaunchWorker(StateController scopeA, StateHolder pool, SavedParams params, EventChannel channel, Continuation completion) {
        super(2, completion);
        caseIndex = 0;
        this.firstArg = scopeA;
        this.secondArg = pool;
        this.thirdArg = params;
        this.fourthArg = channel;

    }

    /**
     * Variant 1: the timestamp sits in value, and the formatter source, pattern holder, locale and
     * target state fill the four slots.
     */
    public LaunchWorker(Long timestamp, DateFormatterSource session, DateFormatSpec nullFormatter, Locale displayName, MutableState transitionValue, Continuation completion) {
        super(2, completion);
        caseIndex = 1;
        this.value = timestamp;
        this.firstArg = session;
        this.secondArg = nullFormatter;
        this.thirdArg = displayName;
        this.fourthArg = transitionValue;
    }

    @Override
    public final Continuation create(final Object o1, final Continuation o) {
        return switch (caseIndex) {
            case 0 -> {
                // Only case 0 keeps the receiver, because its body reads value as the CoroutineScope
                // to launch into.
                LaunchWorker worker = new LaunchWorker((StateController) this.firstArg, (StateHolder) this.secondArg, (SavedParams) this.thirdArg, (EventChannel) this.fourthArg, o);
                worker.value = o1;
                yield worker;
            }
            // Variant 1 ignores o1, because value already holds the timestamp.
            default -> new LaunchWorker((Long) this.value, (DateFormatterSource) this.firstArg, (DateFormatSpec) this.secondArg, (Locale) this.thirdArg, (MutableState) this.fourthArg, o);
        };
    }

    /**
     * Both branches copy via create and then run the copy with Unit, leaving this instance
     * untouched as a template.
     */
    @Override
    public final Object invoke(final Object o1, final Object o2) {
        CoroutineScope scope = (CoroutineScope) o1;
        Continuation continuation = (Continuation) o2;
        return switch (caseIndex) {
            case 0 -> ((LaunchWorker) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((LaunchWorker) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        switch (caseIndex) {
            case 0 -> {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                final CoroutineScope launchScope = (CoroutineScope) this.value;
                final StateController pagingScope = (StateController) this.firstArg;
                // Two independent launches into the same scope, state updates first and then event
                // collection; this body returns the result of the second launch.
                BlockingUtils.launch(launchScope, null, null, new StateUpdateBlock(pagingScope, (StateHolder) this.secondArg, (SavedParams) this.thirdArg, null, 14), 3);
                return BlockingUtils.launch(launchScope, null, null, new EventCollectBlock(pagingScope, (EventChannel) this.fourthArg, null, 16), 3);
            }
            default -> {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(result);
                var timestamp = (Long) this.value;
                // A null timestamp skips everything and leaves the MutableState as it was.
                if (timestamp != null) {
                    long timestampMillis = timestamp.longValue();
                    final String n = ((DateFormatSpec) this.secondArg).pattern;
                    final ZoneId offset = DateFormatterSource.zoneId;
                    final DateTimeFormatter serviceAlert = FormatUtils.dateFormatter(n, (Locale) this.thirdArg, ((DateFormatterSource) this.firstArg).formatterCache);
                    // The millis become a date in DateFormatterSource.zoneId, so the same instant
                    // can fall on a different day in another zone; the formatter comes from the
                    // pattern, the locale and the source's formatter cache.
                    final String monthName = Instant.ofEpochMilli(timestampMillis).atZone(offset).toLocalDate().format(serviceAlert);
                    // Empty text gets PriceUtils.EMPTY as its range; otherwise both ends equal the
                    // text length, e.g. a 10-character date gives range(10, 10).
                    EditorValue offer = new EditorValue(monthName, monthName.length() == 0 ? PriceUtils.EMPTY : BlockingUtils.range(monthName.length(), monthName.length()), 4);
                    StateEntry current = StateDefaults.current;
                    ((MutableState) this.fourthArg).setValue(offer);
                }
            }
        }
        return Unit.INSTANCE;

    }
}
