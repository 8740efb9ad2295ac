/*
 * Combines many unrelated callback roles in one class: task continuation, activity-result
 * handling, remote service calls, task completion, analytics events, a context supplier, pattern
 * matching and message writing. Each constructor sets kind and puts one object in delegate. Each
 * method casts delegate to the type it needs, so a method works only on an instance built with the
 * matching delegate. Only accept switches on kind; the other methods ignore it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

public final class TokenRefresher implements Continuation, ActivityResultCallback, ServiceCall, OnCompleteListener, AnalyticsEventListener, Supplier, MatcherSource {
	/**
	 * Set by the constructor. accept treats 8 as the credential call and every other value as the
	 * data call.
	 */
	public final int kind;
	/**
	 * Its type depends on the role the instance was built for; it stays null for the int-only
	 * constructor.
	 */
	public Object delegate;

	public TokenRefresher(GroupOutput output) {
		this.kind = 6;
		this.delegate = output;
		// Registers this instance as the output's writer, linking the two both ways.
		output.writer = this;
	}

	public TokenRefresher(FirebaseApp app) {
		this.kind = 3;
		app.checkNotDeleted();
		Context context = app.context;
		AppSetup setup = new AppSetup();
		AppSetup.logger.log("Initializing TokenRefresher");
		// Token work runs on a dedicated HandlerThread at priority 10, whose looper backs the
		// handler stored in setup.
		HandlerThread thread = new HandlerThread("TokenRefresher", 10);
		thread.start();
		Looper looper = thread.getLooper();
		HandlerSink handler = new HandlerSink(looper);
		Looper.getMainLooper();
		setup.handler = handler;
		app.checkNotDeleted();
		String name = app.name;
		// The token store is keyed by the app's name, which is read after a second deleted-app
		// check.
		setup.tokenStore = new TokenStore(setup, name);
		this.delegate = setup;
		BackgroundTracker.initialize((Application) context.getApplicationContext());
		// Registers a lifecycle callback bound to this instance with the background tracker.
		BackgroundTracker.instance.addListener(new LifecycleCallback(this, 1));
	}

	public TokenRefresher(DataCallback callback, byte[] bytes) {
		this.kind = 9;
		this.delegate = bytes;
	}

	public TokenRefresher(CodedOutput output) {
		this.kind = 0;
		byte[] emptyBytes = ProtoUtils.emptyBytes;
		if (output == null) {
			Checks.nullPointer("output");
			// A null output fails before any field is set.
			throw null;
		}
		this.delegate = output;
		// Back link from the output to this instance, as in the GroupOutput constructor.
		output.wrapper = this;
	}

	public static TokenRefresher fromCode(String code) {
		TokenState state = TokenState.UNINITIALIZED;
		// Valid only for exactly one character. "a" maps through TokenStates.fromChar('a'), while
		// null, "" or "ab" leave the state UNINITIALIZED. The result is a kind-4 instance wrapping
		// the state.
		boolean valid = !TextUtils.isEmpty(code) && code.length() <= 1;
		if (valid) {
			state = TokenStates.fromChar(code.charAt(0));
		}
		return new TokenRefresher(state, 4);
	}

	@Override
	public Iterator findAll(PatternSource source, CharSequence input) {
		PatternHolder holder = (PatternHolder) delegate;
		// Matching starts at index 0 of input.
		PatternMatcher matcher = new PatternMatcher(holder.pattern.matcher(input));
		return new MatchIterator(source, input, matcher, 0);
	}

	@Override
	public void accept(Object client, Object completion) {
		try {
			int kind = this.kind;
			TaskCompletionSource source = (TaskCompletionSource) completion;
			switch (kind) {
				case 8: {
					GetCredentialRequest request = (GetCredentialRequest) this.delegate;
					ServiceClient serviceClient = (CredentialClient) client;
					CredentialCallback callback = new CredentialCallback(source);
					CredentialService service = (CredentialService) serviceClient.getService();
					serviceClient.getContext();
					ClientParams params = new ClientParams(-1, -1, 0, true);
					RequestOptions options = new RequestOptions(params, false);
					options.enabled = false;
					CredentialProxy proxy = (CredentialProxy) service;
					Parcel data = Parcel.obtain();
					// Parcel layout, in order: interface token, callback binder, request, then
					// options. The order must stay as written.
					data.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
					int marker = CredentialSerial.marker;
					data.writeStrongBinder(callback);
					CredentialSerial.writeParcelable(data, request);
					CredentialSerial.writeParcelable(data, options);
					Parcel reply = Parcel.obtain();
					try {
						// Transaction code 1 with flags 0 waits for the reply, and readException
						// rethrows any failure the reply reports. The finally block recycles both
						// parcels on every path.
						proxy.remote.transact(1, data, reply, 0);
						reply.readException();
					} finally {
						data.recycle();
						reply.recycle();
					}
					return;
				}
				default: {
					ServiceClient serviceClient = (DataClient) client;
					int serviceId = ServiceIds.id;
					DataCallback callback = new DataCallback(source);
					BaseServiceProxy service = (RemoteServiceProxy) serviceClient.getService();
					// The bytes are taken from the delegate at call time and written after the
					// callback binder, then sent with transaction code 31.
					byte[] bytes = ((BytesSource) this.delegate).toBytes();
					Parcel data = service.obtainParcel();
					ParcelCodec.writeBinder(data, callback);
					data.writeByteArray(bytes);
					service.transact(data, 31);
					return;
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void onEvent(String appId, String eventName, Bundle params) {
		// An event with a null or empty appId is never logged; it only yields a warning, and only
		// when a session exists.
		if (!TextUtils.isEmpty(appId)) {
			Executor service = ((AnalyticsCore) this.delegate).scheduler();
			// For a non-empty appId, logging is handed to the scheduler, so this method returns
			// before the event is recorded.
			service.execute(new EventLogTask(this, appId, eventName, params, 12));
		} else {
			AnalyticsCore core = (AnalyticsCore) this.delegate;
			MeasurementHost session = core.session;
			if (session != null) {
				MeasurementLog info = session.logger;
				MeasurementHost.checkInitialized(info);
				info.warning.log(eventName, "AppId not known when logging event");
			}
		}
	}

	@Override
	public void onActivityResult(Object value) {
		ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
		Intent data = ((ActivityOutcome) value).data;
		int resultCode = ((ActivityOutcome) value).resultCode;
		Bundle extras;
		if (data == null) {
			extras = null;
		} else {
			extras = data.getExtras();
		}

		boolean succeeded;
		// -1 is Activity.RESULT_OK; any other code counts as failure.
		if (resultCode == -1) {
			succeeded = true;
		} else {
			succeeded = false;
		}

		if (!succeeded) {
			if (extras == null) {
				// Extras are created if missing, so that reason 134 and the details text can be
				// attached before sending.
				extras = new Bundle();
			}

			BillingLog.warn("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: " + resultCode);
			extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
			extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: " + resultCode);
		}

		// The billing response code is read from the intent data, separately from resultCode, and
		// is the code the receiver gets.
		int responseCode = BillingLog.readResponse(data, "ProxyBillingActivityV2").getResponseCode();
		ResultReceiver receiver = activity.externalLinkReceiver;
		if (receiver != null) {
			receiver.send(responseCode, extras);
		} else {
			BillingLog.warn("ProxyBillingActivityV2", "Launch external link flow result receiver is null");
		}

		if (responseCode != 0) {
			BillingLog.warn("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: " + responseCode);
		}

		// The proxy activity finishes in every case, including when no receiver is set.
		activity.finish();
	}

	public void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
		SerializableMessage message = (SerializableMessage) value;
		CodedOutput output = (CodedOutput) delegate;
		// Wire type 2 marks a length-delimited field: the tag, then the serialized size, then the
		// body. The size must therefore be known before the body is written.
		output.writeTag(fieldNumber, 2);
		output.writeUInt32NoTag(message.getSerializedSize(schema));
		schema.writeTo(message, this);
	}

	public void writeEmbeddedMessage(int fieldNumber, Object value, GroupSchema schema) {
		GroupOutput output = (GroupOutput) delegate;
		GroupValue message = (GroupValue) value;
		output.writeTag(fieldNumber, 2);
		// Same tag, length, body layout as writeMessage, for the group output.
		output.writeLength(message.serializedSize(schema));
		schema.writeTo(message, this);
	}

	@Override
	public void onComplete(Task task) {
		TaskHolder holder = (TaskHolder) this.delegate;
		// Cancellation is checked first, then success. A failed task with no exception falls to
		// TaskUtils.fail.
		if (task.isCanceled()) {
			holder.cancel(false);
		} else if (task.isSuccessful()) {
			holder.complete(task.getResult());
		} else {
			Exception exception = task.getException();
			if (exception != null) {
				holder.fail(exception);
			} else {
				TaskUtils.fail();
			}
		}
	}

	@Override
	public Object then(Task task) {
		String tag = "RecaptchaCallWrapper";
		TokenChain chain = (TokenChain) delegate;
		// On failure, the error is logged and the chain continues with the token "NO_RECAPTCHA"
		// rather than failing.
		if (task.isSuccessful()) {
			return chain.withToken((String) task.getResult());
		} else {
			Throwable exception = task.getException();
			Checks.checkNotNull(exception);
			String message = "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.";
			Log.e(tag, message);
			return chain.withToken("NO_RECAPTCHA");
		}
	}

	@Override
	public Object get() {
		// Each call builds a new ContextBinding around the context held by the delegate's holder.
		Context context = ((ContextHolder) ((PatternSource) delegate).holder).context;
		return new ContextBinding(context);
	}

	public TokenRefresher(Object delegate, int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	public TokenRefresher() {
		this.kind = 14;
		// Kind 14 starts with a new counter at zero.
		this.delegate = new AtomicInteger();
	}

	public TokenRefresher(int kind) {
		this.kind = kind;
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
