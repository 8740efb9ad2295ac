/*
 * Adapts many single-method callback interfaces onto one object that holds a kind tag and two
 * untyped slots, first and second. Each interface method casts the slots to the types it expects
 * and then forwards to those objects. Methods that serve several uses switch on kind to choose a
 * branch. Other methods ignore kind and depend only on the slot types. The creator must pair kind
 * and slot contents with the interface the object is handed to, or a cast fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.UrlResponseInfo;
import android.os.CancellationSignal;
import android.os.Trace;
import android.util.Log;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements IterationFinishedListener, Consumer, ViewIndexingTrigger.OnShakeListener, CompleterResolver, SuccessContinuation, Continuation, OnFailureListener, AnyResultCallback, DoneCheck, OnCompleteListener, Scorer, ComponentCreator, ListenerEvent, CancelListener, InitListener, FileDownloadTask.Callback, SampleSink, IoAction, IoCallable {

    /**
     * Selects the branch in onResult, create, invoke, onComplete(Task), then(Task) and run; values
     * used here include 0, 4, 6, 7, 8, 11, 12, 14, 17, 18 and 26.
     */
    public final int kind;
    /**
     * Untyped payload slots; every method casts them, so their runtime types must match what the
     * method for this kind expects.
     */
    public final Object first;
    public final Object second;

    /**
     * Fixes kind to 12, the invoke branch that reports onError(loadData, error); the entry, load
     * info and cancelled flag are not kept.
     */
    public CallbackAdapter(TrackEntry eventSnapshot, LoadInfo loadInfo, LoadData loadData, IOException error, boolean cancelled) {
        kind = 12;
        this.first = loadData;
        this.second = error;
    }

    public CallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onIterationFinished(Object obj, FlagSet flags) {
        EventCollector collector = (EventCollector) this.first;
        Player session = (Player) this.second;
        ((MediaEventListener) obj).onConnected(session, new TypedHolder(flags, collector.eventTimes));
    }

    @Override
    public final void accept(Object obj) {
        DispatchTarget target = (DispatchTarget) this.first;
        LoadData loadData = (LoadData) this.second;
        ((SourceEventListener) obj).onDataChanged(target.index, target.periodId, loadData);
    }

    @Override
    public final Object attachCompleter(CompleterImpl completer) {
        Executor executor = (Executor) this.first;
        WorkAction action = (WorkAction) this.second;

        AtomicBoolean cancelled = new AtomicBoolean(false);
        FlagRunnable onCancel = new FlagRunnable(cancelled, 0);
        SettableResult future = completer.future;
        // With no future, no listener is registered and the flag can only change through the
        // WorkRunnable.
        if (future != null) {
            future.addListener(onCancel, DirectExecutor.INSTANCE);
        }

        executor.execute(new WorkRunnable(cancelled, completer, action, 16));
        // Returns a fixed label string for the attached completer.
        return "setForegroundAsync";
    }

    @Override
    public final void onResult(Object it) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 26: {
                UriCallback uriCallback = (UriCallback) second;
                Uri uri = (Uri) ((RequestTask) first).pendingUri;
                // A null pendingUri means the callback is never invoked.
                if (uri != null) {
                    uriCallback.invoke(uri);
                    return;
                }
                return;
            }
            default: {
                Function1 callback = (Function1) second;
                Boolean granted = (Boolean) it;
                Preferences preferences = (Preferences) first;
                PermissionRequest request = (PermissionRequest) preferences.pendingRequest;
                // The pending request is disposed of before logging and before the callback runs.
                if (request != null) {
                    request.dispose();
                }
                Logger3 notificationLog = (Logger3) ((FlexibleWrapper) preferences.notifier).primary;
                // The result must be a non-null Boolean; booleanValue() on null throws
                // NullPointerException before the callback is reached.
                if (granted.booleanValue()) {
                    notificationLog.log("PushNotificationRepository", "Permission granted");
                } else {
                    notificationLog.log("PushNotificationRepository", "Permission not granted");
                }
                callback.invoke(granted);
                return;
            }
        }
    }

    @Override
    public final boolean isDone() {
        StreamReader reader = (StreamReader) this.first;
        Cursor cursor = (Cursor) this.second;

        if (reader.finished) {
            return true;
        }

        reader.refresh();
        long n = Cursor.clamp(reader.offset, cursor.value);
        cursor.value = n;
        reader.finished = !reader.advance(reader.position, n + cursor.step);

        return reader.finished;
    }

    @Override
    public final int score(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Context context = (Context) this.first;
        TrackFormat properties = (TrackFormat) this.second;
        String mimeType = codecInfo.mimeType;
        if (!mimeType.equals(properties.sampleMimeType) && !mimeType.equals(CodecUtil.alternativeMimeType(properties))) {
            return 0;
        }
        if (codecInfo.isFormatSupported(context, properties, false)) {
            return codecInfo.isAdaptive(properties) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Maps spec.type 0 to 3 to concrete source classes; any other value, negatives included, falls
     * back to ValueSource. The lookup is done in the owner's scope.
     */
    public final Object resolve(ScopeComponent owner) {
        ScopedRegistry registry = (ScopedRegistry) this.first;
        SourceSpec spec = (SourceSpec) this.second;
        Scope scope = owner.getScope();

        Class<?> targetClass;
        switch (spec.type) {
            case 0:
                targetClass = LocalValueSource.class;
                break;
            case 1:
                targetClass = CachedValueSource.class;
                break;
            case 2:
                targetClass = RemoteValueSource.class;
                break;
            case 3:
                targetClass = StaticValueSource.class;
                break;
            default:
                targetClass = ValueSource.class;
                break;
        }
        return registry.get(scope, targetClass);
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        int i = this.kind;
        Object second = this.second;
        String name = (String) this.first;
        switch (i) {
            case 4: {
                NamedComponent component = (NamedComponent) second;
                try {
                    // endSection sits in finally, so the section is closed even when the creator
                    // throws.
                    Trace.beginSection(name);
                    return component.creator.create(lookup);
                } finally {
                    Trace.endSection();
                }
            }
            default: {
                PolymorphicDispatcher polymorphicDispatcher = (PolymorphicDispatcher) second;
                Context context = (Context) lookup.get(Context.class);
                switch (polymorphicDispatcher.kind) {
                    case 18: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Stays empty when no ApplicationInfo is available.
                        String targetSdk = "";
                        if (applicationInfo != null) {
                            targetSdk = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        return new LibraryEntry(name, targetSdk);
                    }
                    case 19: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        String minSdk = "";
                        if (applicationInfo != null) {
                            minSdk = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        return new LibraryEntry(name, minSdk);
                    }
                    case 20:
                        // Features are tested in the order tv, watch, auto, embedded and the first
                        // match wins, so a device reporting both television and watch yields "tv";
                        // none of them yields "".
                        return new LibraryEntry(name, context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "");
                    default: {
                        // A null installer package name gives an empty value instead of calling
                        // FirebaseCommonRegistrar.a.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        String installer = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                        return new LibraryEntry(name, installer);
                    }
                }
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 11:
                ((MediaEventListener) obj).onResponse((TrackEntry) first, (TrackFormat) second);
                return;
            case 12:
                ((MediaEventListener) obj).onError((LoadData) first, (IOException) second);
                return;
            default:
                ((MediaEventListener) obj).onFailure((TrackEntry) first, (LoadData) second);
                return;
        }
    }

    @Override
    public final void write(Sample sample) {
        SampleSink sink = (SampleSink) this.first;
        SampleSink otherSink = (SampleSink) this.second;
        sink.write(sample);
        otherSink.write(sample);
    }

    @Override
    public final void onCancel() {
        CancellableCall call = (CancellableCall) this.first;
        Runnable action = (Runnable) this.second;
        call.cancel();
        action.run();
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 14:
                ((IntentTaskRunner) first).finish((Intent) second);
                return;
            default: {
                PushTokenFetcher fetcher = (PushTokenFetcher) first;
                TokenCallback tokenCallback = (TokenCallback) second;
                RegistryLogger registryLogger = fetcher.logger;
                // The getClass() calls act as null checks and throw NullPointerException on a null
                // task or result.
                task.getClass();
                if (task.isSuccessful()) {
                    String result = (String) task.getResult();
                    result.getClass();
                    registryLogger.logger.debug("Got current device token: ".concat(result), "Push");
                    tokenCallback.invoke(result);
                    return;
                } else {
                    // On failure the exception is logged and null is passed so the caller still
                    // gets an answer.
                    registryLogger.logError(task.getException());
                    tokenCallback.invoke(null);
                    return;
                }
            }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        SignInController controller = (SignInController) this.first;
        CancellationSignal cancellationSignal = (CancellationSignal) this.second;

        String errorType;
        CredentialError error;
        exception.getClass();
        if ((exception instanceof StatusException) && CancellationHelperBase.interruptedCodes.contains(((StatusException) exception).getStatusCode())) {
            errorType = "GET_INTERRUPTED";
        } else {
            errorType = "GET_NO_CREDENTIALS";
        }
        String message = "During begin sign in, failure response from one tap: " + exception.getMessage();
        // Each case matches on hashCode and then confirms with equals; a failed equals falls
        // through to the next case's check and finally to default (code 3).
        switch (errorType.hashCode()) {
            case -1567968963:
                if (errorType.equals("GET_CANCELED_TAG")) {
                    error = new CredentialCancellationException(message);
                    break;
                }
            case -154594663:
                if (errorType.equals("GET_INTERRUPTED")) {
                    error = new CredentialFailure(message, 1);
                    break;
                }
            case 1996705159:
                if (errorType.equals("GET_NO_CREDENTIALS")) {
                    error = new CredentialFailure(message, 5);
                    break;
                }
            default:
                error = new CredentialFailure(message, 3);
        }

        CredentialProviderPlayServicesImpl.Companion.getClass();
        // Nothing is reported when the signal is already cancelled; otherwise the error is posted
        // on the controller's callback executor.
        if (CancellationChecks.isCancelled(cancellationSignal)) {
            return;
        }
        Executor executor = controller.callbackExecutor();
        ErrorDispatch errorDispatch = new ErrorDispatch(controller, error, 2);
        executor.execute(errorDispatch);
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public final void onInitializeSuccess() {
        AppOpenAdManager manager = (AppOpenAdManager) this.first;
        String adUnitId = (String) this.second;

        manager.config.getClass();
        manager.appOpenAd = new MaxAppOpenAd(adUnitId);
        MaxAppOpenAd maxAppOpenAd = manager.appOpenAd;
        if (maxAppOpenAd != null) {
            maxAppOpenAd.setListener(manager);
        }
        MaxAppOpenAd maxAppOpenAd2 = manager.appOpenAd;
        if (maxAppOpenAd2 != null) {
            maxAppOpenAd2.loadAd();
        }
    }

    @Override
    public final void onShake() {
        // Passes both slots to CodelessManager.b each time a shake is detected.
        CodelessManager.b((FetchedAppSettings) this.first, (String) this.second);
    }

    @Override
    public final void perform() throws IOException {
        Connection request = (Connection) this.first;
        ByteBuffer byteBuffer = (ByteBuffer) this.second;

        int read = -1;
        ReadableByteChannel readableByteChannel = request.channel;
        if (readableByteChannel != null) {
            // readCount is raised only when a read is actually attempted.
            request.readCount++;
            read = readableByteChannel.read(byteBuffer);
        }

        if (read != -1) {
            RedirectTarget response = request.response;
            CallbackDispatcher dispatcher = request.listener;
            dispatcher.getClass();
            dispatcher.execute(new RedirectRunnable(dispatcher, response, byteBuffer, 7), "onReadCompleted");
            return;
        }

        ReadableByteChannel readableByteChannel2 = request.channel;
        if (readableByteChannel2 != null) {
            readableByteChannel2.close();
        }

        // The state must move atomically from 5 to 7, so disconnect and onSucceeded fire at most
        // once even if this step repeats.
        if (request.state.compareAndSet(5, 7)) {
            request.runLogged("fireDisconnect", new RequestAction(request, 2));
            RedirectTarget response = request.response;
            CallbackDispatcher dispatcher = request.listener;
            dispatcher.getClass();
            dispatcher.executeTerminal("onSucceeded", new TerminalDispatch(dispatcher, response, 1));
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        int i = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (i) {
            case 7:
                return ((FetchCoordinator) first).fetch(task, 0L, (HashMap) second);
            case 6: {
                FetchCoordinator coordinator = (FetchCoordinator) first;
                Date date = (Date) second;
                // Success stores status -1 and the fetch time; a ThrottledException stores 2 and
                // any other exception 1. A failed task with no exception writes nothing. Each
                // write holds the store's lock, and the original task is returned so the chain
                // keeps its result.
                if (task.isSuccessful()) {
                    FetchMetadataStore store = (FetchMetadataStore) coordinator.metadata;
                    synchronized (store.lock) {
                        store.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        if (exception instanceof ThrottledException) {
                            FetchMetadataStore store = (FetchMetadataStore) coordinator.metadata;
                            synchronized (store.lock) {
                                store.prefs.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            FetchMetadataStore store = (FetchMetadataStore) coordinator.metadata;
                            synchronized (store.lock) {
                                store.prefs.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                return task;
            }
            case 8: {
                RealtimeClient client = (RealtimeClient) first;
                Task connectionTask = (Task) second;
                TimeSource clock = client.clock;
                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer responseCode = null;
                try {
                    // A failed connection task becomes an IOException so it shares the catch and
                    // finally handling below.
                    if (!connectionTask.isSuccessful()) {
                        throw new IOException(connectionTask.getException());
                    }
                    client.connection = (HttpURLConnection) connectionTask.getResult();
                    inputStream = client.connection.getInputStream();
                    errorStream = client.connection.getErrorStream();
                    int code = client.connection.getResponseCode();
                    responseCode = Integer.valueOf(code);
                    // Only status 200 resets retries to 8, clears the backoff and starts listening
                    // on the stream before the finally block runs.
                    if (code == 200) {
                        synchronized (client) {
                            client.retriesRemaining = 8;
                        }
                        client.metadata.setBackoff(0, FetchMetadataStore.NO_BACKOFF);
                        (client.streamHandler = client.createStreamHandler(client.connection)).listen();
                    }
                } catch (IOException e) {
                    // In the background an IOException resets the retry count instead of being
                    // logged.
                    if (client.inBackground) {
                        synchronized (client) {
                            client.retriesRemaining = 8;
                        }
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                    }
                } finally {
                    client.closeStreams(inputStream, errorStream);
                    synchronized (client) {
                        client.inProgress = false;
                    }
                    // Retry only in the foreground and when no status, or a retryable one, came back.
                    boolean retry = !client.inBackground && (responseCode == null || RealtimeClient.isRetryable(responseCode));
                    if (retry) {
                        // The backoff is extended using the current time before the next attempt
                        // is scheduled.
                        clock.getClass();
                        client.updateBackoff(new Date(System.currentTimeMillis()));
                    }
                    // Both a retry and a 200 schedule another attempt, so a connection that ended
                    // normally is reopened later. A non-retryable status with no retry reports a
                    // RealtimeException, and for 403 the message comes from the parsed error
                    // stream. With no status in the background, nothing further happens.
                    if (retry || (responseCode != null && responseCode.intValue() == 200)) {
                        client.retryLater();
                    } else if (responseCode != null) {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        if (responseCode.intValue() == 403) {
                            format = RealtimeClient.parseError(client.connection.getErrorStream());
                        }
                        client.propagateErrors(new RealtimeException(responseCode.intValue(), format, 0));
                    }
                }
                // Cleared after the finally block so the next attempt starts without the old
                // connection or handler; the task then resolves to null.
                client.connection = null;
                client.streamHandler = null;
                return Tasks.forResult(null);
            }
            case 17: {
                // Receives the installation id task. A failure is passed on as its exception, or
                // as a wrapped "Unexpected Error" when the task carries none.
                MessagingClient client = (MessagingClient) first;
                ExecutorService executorService = (ExecutorService) second;
                client.getClass();
                Task resultTask;
                if (!task.isSuccessful()) {
                    if (task.getException() != null) {
                        resultTask = Tasks.forException(task.getException());
                    } else {
                        resultTask = Tasks.forException(new ExecutionException(new RuntimeException("Unexpected Error")));
                    }
                } else {
                    String installationId = (String) task.getResult();
                    FirebaseInstallations installationsService = (FirebaseInstallations) ((FirebaseInstallations) client.installations);
                    // Fetches the installation auth token and continues on a dedicated
                    // single-thread executor with the kind 18 branch, which sends the request.
                    ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
                    Task tokenTask = installationsService.getToken().continueWithTask(newSingleThreadExecutor, new CallbackAdapter(18, client, installationId));
                    // The dedicated executor is shut down once the token task completes, so its
                    // thread does not outlive the call.
                    tokenTask.addOnCompleteListener(executorService, t -> newSingleThreadExecutor.shutdown());
                    InstallationResultMapper resultMapper = new InstallationResultMapper(installationId, 28);
                    resultTask = tokenTask.continueWith(executorService, resultMapper);
                }
                return resultTask;
            }
            default: {
                // Kind 18 builds a token request from the auth token, app id, project id, package
                // name and installation id. It sends the request through the API client with the
                // token feature and method key 39001.
                MessagingClient client = (MessagingClient) first;
                String installationId = (String) second;
                FirebaseApp app = (FirebaseApp) client.app;
                if (!task.isSuccessful()) {
                    Task<Void> superFirebaseInstallations = null;
                    if (task.getException() != null) {
                        superFirebaseInstallations = Tasks.forException(task.getException());
                    } else {
                        superFirebaseInstallations = Tasks.forException(new ExecutionException(new RuntimeException("Unexpected Error")));
                    }
                    return superFirebaseInstallations;
                } else {
                    String token = ((InstallationTokenResult) task.getResult()).getToken();
                    // checkNotDeleted is called before each read of the app's options.
                    app.checkNotDeleted();
                    AppOptions options = app.options;
                    String appId = options.appId;
                    app.checkNotDeleted();
                    String projectId = options.projectId;
                    String packageName = AppIdentity.packageNameOf(app);
                    TokenRequest tokenRequest = new TokenRequest(packageName, projectId, appId, installationId, token);
                    MessagingApiClient apiClient = (MessagingApiClient) client.apiClient;
                    apiClient.getClass();
                    CallBuilder callBuilder = CallBuilder.builder();
                    callBuilder.features = new ApiFeature[]{MessagingFeatures.tokenFeature};
                    callBuilder.call = new TokenApiCall(apiClient, false, tokenRequest, 6);
                    callBuilder.methodKey = 39001;
                    return apiClient.doCall(0, callBuilder.build());
                }
            }
        }
    }

    @Override
    public final void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).a((ModelManager.TaskHandler) this.first, (Model) this.second, file);
    }

    @Override
    public final Object run() throws IOException {
        try {
            int i = this.kind;
            Object second = this.second;
            Object first = this.first;
            switch (i) {
                case 0: {
                    ConnectionOpener opener = (ConnectionOpener) first;
                    URL url = (URL) second;
                    return opener.factory.openConnection(url);
                }
                default: {
                    ResponseDispatcher bridge = (ResponseDispatcher) first;
                    ResponseInfoWrapper responseInfo = ResponseInfoWrapper.from((UrlResponseInfo) second);
                    bridge.getCallback().onResponseStarted(bridge.getRequest(), responseInfo);
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged, so checked exceptions other than IOException
            // can leave this method despite its signature.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Task then(Object obj) {
        ConfigCache cache = (ConfigCache) this.first;
        ConfigContainer snapshot = (ConfigContainer) this.second;
        synchronized (cache) {
            cache.cachedTask = Tasks.forResult(snapshot);
        }
        return Tasks.forResult(snapshot);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
