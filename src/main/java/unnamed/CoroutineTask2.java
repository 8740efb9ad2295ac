/*
 * Runs one of twelve short coroutine bodies chosen by kind. The bodies cover preference edits on a
 * MutablePreferences, navigation transition cleanup, launching two worker coroutines, fetching
 * analytics settings over HTTP, atomic state-flow reductions and a value transform. A caller
 * builds an instance with the captured objects and then calls invoke(value, continuation). invoke
 * calls create to build a fresh copy that binds value, and runs invokeSuspend on that copy with
 * Unit. create, invoke and invokeSuspend each switch on the same kind, so the casts for a kind
 * must agree across all three. Each body runs straight through, with no saved resume point.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.segment.analytics.kotlin.core.Analytics;
import com.segment.analytics.kotlin.core.AnalyticsError;
import com.segment.analytics.kotlin.core.ErrorsKt;
import com.segment.analytics.kotlin.core.HTTPClient;
import com.segment.analytics.kotlin.core.Settings;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.time.Instant;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;

public final class CoroutineTask2 extends SuspendLambdaBase implements Function2 {
   /**
    * Selects the body that create, invoke and invokeSuspend run. Values 0 to 10 have their own
    * case; any other value falls to the default timestamp write, which create rebuilds as 11.
    */
   public final int kind;
   /**
    * Captured object whose type depends on kind. For kind 6 it is the TextPreferenceStore, the
    * reverse of that constructor's argument order.
    */
   public final Object second;
   /**
    * Captured object whose type depends on kind. For kind 6 it is the text.
    */
   public final Object first;
   /**
    * Holds one of two things. It is either the coroutine's input (preferences, scope or item) that
    * create stores, or, for kinds 1, 7 and 10, a captured object that create carries forward. It
    * is not final because create assigns it after construction.
    */
   public Object target;

   public CoroutineTask2(Object target, Object first, Object second, Continuation continuation, int kind) {
      // The 2 passed up matches the two parameters of Function2.invoke.
      super(2, continuation);
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            CoroutineTask2 task = new CoroutineTask2((String) first, (RemoteConfigRepository) second, continuation, 0);
            task.target = value;
            return task;
         }
         case 1:
            return new CoroutineTask2((MutableState) this.target, (DialogNavigator) first, (SlotList) second, continuation, 1);
         case 2: {
            CoroutineTask2 task = new CoroutineTask2((Preferences.Key) first, (Long) second, continuation, 2);
            task.target = value;
            return task;
         }
         case 3: {
            CoroutineTask2 task = new CoroutineTask2((WorkerRequest) first, (WorkerState) second, continuation, 3);
            task.target = value;
            return task;
         }
         case 4: {
            CoroutineTask2 task = new CoroutineTask2((TimestampStore) first, (Instant) second, continuation, 4);
            task.target = value;
            return task;
         }
         case 5: {
            CoroutineTask2 task = new CoroutineTask2((PlaybackPreferencesRepository) first, (VideoSpeed) second, continuation, 5);
            task.target = value;
            return task;
         }
         case 6: {
            // Kind 6 uses its own constructor, which fixes kind to 6 and takes the store before
            // the text.
            CoroutineTask2 task = new CoroutineTask2((TextPreferenceStore) second, (String) first, continuation);
            task.target = value;
            return task;
         }
         case 7:
            return new CoroutineTask2((Analytics) this.target, (String) first, (String) second, continuation, 7);
         case 8: {
            CoroutineTask2 task = new CoroutineTask2((UiStateOwner) first, (Function2) second, continuation, 8);
            task.target = value;
            return task;
         }
         case 9: {
            CoroutineTask2 task = new CoroutineTask2((ScreenStateOwner) first, (Function2) second, continuation, 9);
            task.target = value;
            return task;
         }
         case 10:
            return new CoroutineTask2((ValueRef) this.target, (Transformer) first, (ValueHolder) second, continuation, 10);
         default: {
            CoroutineTask2 task = new CoroutineTask2((TimestampSettings) first, (Instant) second, continuation, 11);
            task.target = value;
            return task;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      switch (kind) {
         case 0:
            return ((CoroutineTask2) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((CoroutineTask2) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((CoroutineTask2) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((CoroutineTask2) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 4:
            return ((CoroutineTask2) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 5:
            return ((CoroutineTask2) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 6:
            return ((CoroutineTask2) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 7:
            return ((CoroutineTask2) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 8:
            return ((CoroutineTask2) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 9:
            return ((CoroutineTask2) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         case 10:
            return ((CoroutineTask2) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((CoroutineTask2) create((MutablePreferences) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int kind = this.kind;
         Settings settings = null;
         Object second = this.second;
         Object first = this.first;
         switch (kind) {
            case 0: {
               Preferences.Key key = ((RemoteConfigRepository) second).getDeviceIdEntry();
               MutablePreferences editor = (MutablePreferences) this.target;
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               String text = (String) first;
               // Only non-null, non-blank text is stored; null or blank text removes
               // the key.
               if (text != null && !StringsKt.isBlank(text)) {
                  // For example, text "abc" is written as is, while "  " or null falls to the
                  // remove branch.
                  editor.set(key, text);
               } else {
                  editor.remove(key);
               }
               return Unit.INSTANCE;
            }
            case 1: {
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               // target is a MutableState holding a Set of NavBackStackEntry objects. Its current
               // value is read once, before the loop.
               Iterable entries = (Iterable) (Set) ((MutableState) this.target).getValue();
               DialogNavigator navigator = (DialogNavigator) first;
               SlotList pending = (SlotList) second;
               // Entries that are neither on the back stack nor pending are marked complete
               for (NavBackStackEntry entry : (Iterable<NavBackStackEntry>) entries) {
                  // The back stack list is read again for each entry, so every check sees the
                  // navigator state at that moment.
                  if (!((List) navigator.getState().getBackStack().delegate.getValue()).contains(entry) && !pending.contains(entry)) {
                     navigator.getState().markTransitionComplete(entry);
                  }
               }
               return Unit.INSTANCE;
            }
            case 2: {
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               ((MutablePreferences) this.target).set((Preferences.Key) first, (Long) second);
               return Unit.INSTANCE;
            }
            case 3: {
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.target;
               // UNDISPATCHED starts each worker immediately in the current thread, running until
               // its first suspension. So the first worker has already begun before the second is
               // launched.
               kotlinx.coroutines.CoroutineStart start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED;
               WorkerRequest request;
               WorkerState workerState;
               // Both workers get the same request and state and differ only in the trailing 1 or
               // 2. The body's result is whatever the second launch call returns.
               BlockingUtils.launch(scope, null, start, new SuspendWorker(request = (WorkerRequest) first, workerState = (WorkerState) second, null, 1), 1);
               return BlockingUtils.launch(scope, null, start, new SuspendWorker(request, workerState, null, 2), 1);
            }
            case 4: {
               MutablePreferences editor = (MutablePreferences) this.target;
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               Preferences.Key key = ((TimestampStore) first).key;
               // Stored as epoch milliseconds, so sub-millisecond precision is dropped; for
               // example, Instant.ofEpochSecond(2) becomes 2000L. toEpochMilli throws
               // ArithmeticException if the value does not fit in a long.
               long epochMillis = ((Instant) second).toEpochMilli();
               editor.set(key, new Long(epochMillis));
               return Unit.INSTANCE;
            }
            case 5: {
               MutablePreferences editor = (MutablePreferences) this.target;
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               // Stores the VideoSpeed's value field, not the VideoSpeed object, under the
               // repository's speedKey.
               editor.set(((PlaybackPreferencesRepository) first).speedKey, ((VideoSpeed) second).value);
               return Unit.INSTANCE;
            }
            case 6: {
               MutablePreferences editor = (MutablePreferences) this.target;
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               // Writes the text as given, with no blank check, unlike kind 0.
               editor.set(((TextPreferenceStore) second).key, (String) first);
               return Unit.INSTANCE;
            }
            case 7: {
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               Analytics fetcher = (Analytics) this.target;
               // The thread name is logged because this body does blocking network I/O on whatever
               // thread runs it.
               Logs.log(fetcher, "Fetching settings on " + Thread.currentThread().getName());
               String writeKey = (String) first;
               String host = (String) second;
               Exception error;
               // Any exception from opening, reading, closing or decoding breaks out of fetch with
               // error set, which leads to the failure report below. Success returns from inside
               // the block.
               fetch: {
                  String body;
                  read: {
                     BufferedReader reader;
                     try {
                        // Opens the settings request for host, using writeKey and the request
                        // factory from the Analytics configuration.
                        InputStream stream = new HTTPClient(writeKey, fetcher.getConfiguration().getRequestFactory()).settings(host).getInputStream();
                        // A null stream gives an empty body, which is still logged and decoded
                        // below.
                        if (stream == null) {
                           body = "";
                           break read;
                        }
                        Charset charset = Charsets.UTF_8;
                        InputStreamReader streamReader = new InputStreamReader(stream, charset);
                        // Decodes UTF-8 through an 8192-character buffer.
                        reader = new BufferedReader(streamReader, 8192);
                     } catch (Exception e) {
                        error = e;
                        break fetch;
                     }
                     try {
                        // Reads all remaining text. On failure, closeFinally closes the reader and
                        // adds any close failure to the read error. That error is then rethrown
                        // and caught as the fetch error.
                        body = ParcelWriter.readText(reader);
                     } catch (Throwable readError) {
                        try {
                           throw readError;
                        } catch (Throwable rethrown) {
                           try {
                              kotlin.io.CloseableKt.closeFinally(reader, readError);
                              throw rethrown;
                           } catch (Exception closeError) {
                              error = closeError;
                              break fetch;
                           }
                        }
                     }
                     try {
                        // This close runs only on the success path; the failure path above has
                        // already closed the reader.
                        reader.close();
                     } catch (Exception e) {
                        error = e;
                        break fetch;
                     }
                  }
                  try {
                     Logs.log(fetcher, "Fetched Settings: ".concat(body));
                     kotlinx.serialization.json.Json json = JsonValues.secondarySerializer;
                     // The serializer is wrapped as nullable, so a JSON null body decodes to a
                     // null result without an exception.
                     return (Settings) json.decodeFromString((KSerializer) ParcelWriter.nullable(Settings.Companion.serializer()), body);
                  } catch (Exception e) {
                     error = e;
                  }
               }
               // Reports the failure with metrics, wrapping error in a settings failure that
               // carries a URL built from host and writeKey. That URL is used only in the report.
               ErrorsKt.reportErrorWithMetrics(fetcher, new AnalyticsError.SettingsFail(new AnalyticsError.NetworkUnknown(new URL(StringConcat.join("https://", host, "/projects/", writeKey, "/settings")), error)),
                     "Failed to fetch settings", "analytics_mobile.invoke.error", kotlin.ExceptionsKt.stackTraceToString(error), new ErrorDetails(12, error, writeKey));
               // settings is still null here, so a failed fetch returns null to the caller.
               return settings;
            }
            case 8: {
               Object item = this.target;
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               UiStateOwner owner = (UiStateOwner) first;
               Function2 reducer = (Function2) second;
               StateFlowWrapper wrapper = owner.state;
               AtomicStateFlow flow = (AtomicStateFlow) wrapper.delegate;
               Object current;
               // Compare-and-set loop: if another writer changes the value between the read and
               // the set, the reducer runs again on the new value. The reducer may therefore run
               // several times per update and must tolerate that. Example with an adding reducer:
               // value 3 and item 1 compute 4, another writer sets 5 first, the set fails, and the
               // retry writes 6.
               do {
                  current = flow.getValue();
               } while (!flow.compareAndSet(current, reducer.invoke(current, item)));
               return Unit.INSTANCE;
            }
            case 9: {
               Object item = this.target;
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               ScreenStateOwner owner = (ScreenStateOwner) first;
               Function2 reducer = (Function2) second;
               StateFlowWrapper wrapper = owner.state;
               AtomicStateFlow flow = (AtomicStateFlow) wrapper.delegate;
               Object current;
               // Same retry loop as kind 8, on a ScreenStateOwner's flow.
               do {
                  current = flow.getValue();
               } while (!flow.compareAndSet(current, reducer.invoke(current, item)));
               return Unit.INSTANCE;
            }
            case 10: {
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               ValueRef ref = (ValueRef) this.target;
               // Applies the transformer to the old ref value and stores the result back in ref.
               // The same result is then copied to holder.current, so both show the new value.
               Value updated = (Value) (ref.value = ((Transformer) first).apply((Value) ref.value));
               ValueHolder holder = (ValueHolder) second;
               Value current = (Value) updated;
               holder.current = current;
               return Unit.INSTANCE;
            }
            default: {
               MutablePreferences editor = (MutablePreferences) this.target;
               CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
               ResultChecks.throwOnFailure(result);
               // Same epoch-millisecond write as kind 4, with the key taken from
               // TimestampSettings.
               Preferences.Key key = (Preferences.Key) ((TimestampSettings) first).key;
               long epochMillis = ((Instant) second).toEpochMilli();
               editor.set(key, new Long(epochMillis));
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow lets a checked Throwable escape without wrapping, so callers see the
         // original exception type.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Leaves target null; create assigns it right after construction for the kinds that bind an
    * input.
    */
   public CoroutineTask2(Object first, Object second, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   /**
    * Takes store first and text second, but stores them in second and first. create relies on this
    * mapping when it rebuilds kind 6.
    */
   public CoroutineTask2(TextPreferenceStore store, String text, Continuation continuation) {
      super(2, continuation);
      this.kind = 6;
      this.second = store;
      this.first = text;
   }

   /**
    * The unchecked cast to T lets the compiler accept throwing any Throwable. The RuntimeException
    * return type is never reached; it exists only so callers can write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
