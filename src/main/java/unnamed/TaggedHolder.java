/*
 * Holds one tagged value and implements many unrelated callbacks on it. Each method casts value to
 * the type it needs, so only the methods that fit the stored object may be called. The int
 * constructor picks the initial container: an EnumMap for 3, an ArrayDeque for 9, an AtomicBoolean
 * for 10, nothing for 15 and an ArrayList otherwise. Kind 3 keeps consent modes per purpose and
 * renders them in toString, kind 9 keeps a stack of scope numbers, kind 2 holds a read-only list,
 * and the auth callbacks forward results to an AuthCallState.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder
  implements ln9, ConsentCallback, OnFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, AnalyticsEventListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, NetworkRequestCallback, Supplier, Continuation, AsyncCallable, Provider2
{
  /**
   * Picks the container made by the int constructor and the branch taken in toString and get; the
   * other constructors set 0, 2, 3 or the kind they are given.
   */
  public final int kind;
  /**
   * Its runtime type must match what the called method casts it to, or a ClassCastException
   * follows.
   */
  public Object value;

  public TaggedHolder(int kind) {
    this.kind = kind;
    switch (kind) {
      case 3:
        value = new EnumMap<Purpose, Object>(Purpose.class);
        break;
      case 9:
        value = new ArrayDeque(16);
        break;
      case 10:
        value = new AtomicBoolean(false);
        break;
      // Kind 15 leaves value null.
      case 15:
        break;
      default:
        value = new ArrayList();
        break;
    }
  }

  /**
   * A null or empty array gives an empty holder; otherwise each element becomes one rp9, in array
   * order.
   */
  public static TaggedHolder fromJsonArray(JSONArray paramJSONArray)
    throws JSONException
  {
    if ((paramJSONArray != null) && (paramJSONArray.length() != 0)) {
      ArrayList<rp9> list = new ArrayList<rp9>();
      for (int i = 0; i < paramJSONArray.length(); i++) {
        JSONObject jSONObject1 = paramJSONArray.getJSONObject(i);
        // A null element still adds an empty rp9, so list positions match array positions.
        if (jSONObject1 == null) {
          rp9 userInfo = new rp9();
          list.add(userInfo);
        } else {
          // Missing keys give optString's default, and each value then passes through xg7.a.
          String str1 = xg7.a(jSONObject1.optString("federatedId"));
          String str2 = xg7.a(jSONObject1.optString("displayName"));
          String str3 = xg7.a(jSONObject1.optString("photoUrl"));
          String str4 = xg7.a(jSONObject1.optString("providerId"));
          String str5 = xg7.a(jSONObject1.optString("phoneNumber"));
          String str6 = xg7.a(jSONObject1.optString("email"));
          rp9 jSONObject3 = new rp9();
          jSONObject3.a = str1;
          jSONObject3.b = str2;
          jSONObject3.c = str3;
          jSONObject3.d = str4;
          // Field e is always null for entries built here.
          jSONObject3.e = null;
          jSONObject3.f = str5;
          jSONObject3.g = str6;
          list.add(jSONObject3);
        }
      }
      // The list constructor sets kind 2 and wraps the list as read-only.
      return new TaggedHolder(list);
    }
    ArrayList<Object> list = new ArrayList<Object>();
    return new TaggedHolder(list);
  }

  @Override
  public void onFailureStatus(Status paramStatus) {
    AuthCallState authState = (AuthCallState)this.value;
    String str = paramStatus.getStatusMessage();
    if (str != null) {
      if (str.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
        paramStatus = new Status(17081, null, null, null);
      }
      else if (str.contains("MISSING_MFA_ENROLLMENT_ID")) {
        paramStatus = new Status(17082, null, null, null);
      }
      else if (str.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
        paramStatus = new Status(17083, null, null, null);
      }
      else if (str.contains("MFA_ENROLLMENT_NOT_FOUND")) {
        paramStatus = new Status(17084, null, null, null);
      }
      else if (str.contains("ADMIN_ONLY_OPERATION")) {
        paramStatus = new Status(17085, null, null, null);
      }
      else if (str.contains("UNVERIFIED_EMAIL")) {
        paramStatus = new Status(17086, null, null, null);
      }
      else if (str.contains("SECOND_FACTOR_EXISTS")) {
        paramStatus = new Status(17087, null, null, null);
      }
      else if (str.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
        paramStatus = new Status(17088, null, null, null);
      }
      else if (str.contains("UNSUPPORTED_FIRST_FACTOR")) {
        paramStatus = new Status(17089, null, null, null);
      }
      else if (str.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
        paramStatus = new Status(17090, null, null, null);
      }
    }
    if (authState.responseType == 8) {
      authState.resultSet = true;
      throw null;
    }
    // When present, the listener sees the mapped status before fail receives it.
    AuthStatusListener listener = authState.listener;
    if (listener != null) {
      listener.onStatus(paramStatus);
    }
    authState.fail(paramStatus);
  }

  @Override
  public void onEvent(String paramString1, String paramString2, Bundle paramBundle) {
    // Only a null or empty name is logged, as event _err with origin auto and the given bundle;
    // any other name reaches Checks.fail.
    boolean bool = TextUtils.isEmpty(paramString1);
    AnalyticsCore bundler = (AnalyticsCore)this.value;
    if (bool) {
      bundler.logEvent("auto", "_err", paramBundle);
      return;
    }
    bundler.getClass();
    Checks.fail("Unexpected call on client side");
  }

  @Override
  public void onRequestComplete(String paramString, int paramInt, Throwable paramThrowable, byte[] paramArrayOfByte, Map paramMap) {
    ((BlockingHelper)value).deliver(paramString, paramInt, paramThrowable, paramArrayOfByte, paramMap);
  }

  @Override
  public ListenableFuture call() {
    FutureRefresher refresher = (FutureRefresher)value;
    RefreshCallback callback = new RefreshCallback(refresher, 3);
    int i = SessionFactory.defaultId;
    Holder2 executorFactory = Factory1.create();
    Action action = new Action(4, executorFactory, callback);
    by6 executor = (by6)refresher.executor;
    return d53.f(d53.i((ListenableFuture)refresher.future, action, executor));
  }

  @Override
  public void onResultEvent(ResultEvent event) {
    Status status = (Status)event.status;
    rw9 credential = (rw9)event.payload;
    AuthCallState authState = (AuthCallState)value;

    AuthStatusListener listener1 = authState.listener;
    if (listener1 != null) {
      listener1.onStatus(status);
    }
    authState.result = credential;

    AuthStatusListener listener2 = authState.listener;
    if (listener2 != null) {
      listener2.onStatus(status);
    }
    authState.fail(status);
  }

  /**
   * Each call builds a new ConfigFlag that shares the stored SessionConfig.
   */
  public ConfigFlag createSession(String paramString, boolean paramBoolean) {
    SessionConfig sessionConfig = (SessionConfig)value;
    return new ConfigFlag(paramString, sessionConfig, paramBoolean);
  }

  /**
   * Passes only when the scope stack is empty; otherwise the message gives its size and top scope,
   * such as stackSize: 2 scope: 7.
   */
  public void checkCompleted() throws IOException {
    ArrayDeque arrayDeque = (ArrayDeque)value;
    if (!arrayDeque.isEmpty()) {
      String message = "data item not completed, stackSize: " + arrayDeque.size() + " scope: " + currentScope();
      throw new IOException(message);
    }
  }

  /**
   * Maps a numeric source code to a consent mode: -30 is TCF, -20 and 0 are API, -10 is MANIFEST,
   * 30 is INITIALIZATION, and any other value is UNSET. Any earlier entry for the purpose is
   * replaced.
   */
  public void putFromCode(Purpose purpose, int paramInt) {
    ConsentMode consentMode;
    switch (paramInt) {
      case -30:
        consentMode = ConsentMode.TCF;
        break;
      case -20:
        consentMode = ConsentMode.API;
        break;
      case -10:
        consentMode = ConsentMode.MANIFEST;
        break;
      case 0:
        consentMode = ConsentMode.API;
        break;
      case 30:
        consentMode = ConsentMode.INITIALIZATION;
        break;
      default:
        consentMode = ConsentMode.UNSET;
        break;
    }
    EnumMap<Purpose, ConsentMode> map = (EnumMap<Purpose, ConsentMode>)value;
    map.put(purpose, consentMode);
  }

  @Override
  public void onResponses(ResponseA responseA, ResponseB responseB) {
    AuthCallState authState = (AuthCallState)value;
    int i = authState.responseType;
    boolean ok = (i == 2);
    Asserts.check("Unexpected response type: " + i, ok);
    authState.responseA = responseA;
    authState.responseB = responseB;
    authState.complete();
    Asserts.check("no success or failure set on method implementation", authState.resultSet);
  }

  @Override
  public void onMessage(um9 message) {
    ResponseC responseC = (ResponseC)message;
    AuthResponseCallback holder = (AuthResponseCallback)value;
    holder.onResponse(responseC);
  }

  /**
   * Overwrites any earlier mode for the purpose.
   */
  public void put(Purpose purpose, ConsentMode mode) {
    EnumMap<Purpose, ConsentMode> map = (EnumMap<Purpose, ConsentMode>)value;
    map.put(purpose, mode);
  }

  /**
   * Throws only when the top scope differs from the expected one and is -1 or -2. Expecting 5 with
   * top 3 returns quietly, while top -1 throws.
   */
  public void expectScope(long paramLong) throws IOException {
    long i = currentScope();
    if (i != paramLong) {
      long j;
      if (i == -1L) {
        j = -1L;
      } else {
        if (i != -2L) {
          return;
        }
        j = -2L;
      }
      String str = HashUtils.prefixed(paramLong, "expected non-string scope or scope ", " but found ").append(j).toString();
      throw new IOException(str);
    }
  }

  /**
   * An empty stack reads as scope 0, so expectScope(0) passes on it.
   */
  public long currentScope() {
    ArrayDeque arrayDeque = (ArrayDeque)value;
    if (arrayDeque.isEmpty()) {
      return 0L;
    }
    // The top element is unboxed, so the deque must hold Long values.
    return (long)arrayDeque.peek();
  }

  @Override
  public void onSecondFactorRequired(AuthResponseCallback holder) {
    AuthCallState authState = (AuthCallState)value;
    authState.secondFactor = holder;
    authState.fail(AuthStatuses.toStatus("REQUIRES_SECOND_FACTOR_AUTH"));
  }

  @Override
  public void onConsentFormLoadFailure(FormError error) {
    ((ConsentForm.OnConsentFormDismissedListener)value).onConsentFormDismissed(error);
  }

  @Override
  public void onConsentInfoUpdateSuccess() {
    ConsentState consentState = (ConsentState)value;
    // Clears updating while holding the shared lock, so code that reads the flag under that lock
    // sees the change.
    synchronized (consentState.lock) {
      consentState.updating = false;
      return;
    }
  }

  @Override
  public void onFailure(Exception paramException) {
    if (paramException instanceof FailureException) {
      AppSetup.SetupLogger logger = AppSetup.logger;
      logger.log("Failure to refresh token; scheduling refresh after failure");

      TokenRefresher holder = (TokenRefresher)value;
      AppSetup refresher = (AppSetup)holder.delegate;
      int i = (int)refresher.delaySeconds;
      // Backoff: 30, 60, 120, 240 and 480 double, 960 stays 960, and any other value resets to 30,
      // so successive failures from 30 give 60, 120, 240, 480, 960, 960.
      refresher.delaySeconds = (i == 30 || i == 60 || i == 120 || i == 240 || i == 480) ? (2L * refresher.delaySeconds) : ((i != 960) ? 30L : 960L);
      // The planned refresh time and the posted delay use the same seconds; 60 gives now plus
      // 60000 ms.
      refresher.refreshAtMillis = System.currentTimeMillis() + 1000L * refresher.delaySeconds;

      logger.log(yr8.j(refresher.refreshAtMillis, "Scheduling refresh for "));
      refresher.handler.postDelayed(refresher.refreshRunnable, 1000L * refresher.delaySeconds);
    }
  }

  @Override
  public void onResponseC(ResponseC l) {
    AuthCallState authState = (AuthCallState)value;
    authState.responseC = l;
    authState.complete();
    Asserts.check("no success or failure set on method implementation", authState.resultSet);
  }

  @Override
  public void onStatusWithToken(Status paramStatus, Token token) {
    AuthCallState authState = (AuthCallState)value;
    int i = authState.responseType;
    boolean ok = (i == 2);
    Asserts.check("Unexpected response type " + i, ok);

    AuthStatusListener listener1 = authState.listener;
    if (listener1 != null) {
      listener1.onStatus(paramStatus);
    }
    authState.result = token;

    AuthStatusListener listener2 = authState.listener;
    if (listener2 != null) {
      listener2.onStatus(paramStatus);
    }
    authState.fail(paramStatus);
  }

  @Override
  public void onResponseA(ResponseA responseA) {
    AuthCallState authState = (AuthCallState)value;
    int i = authState.responseType;
    boolean ok = (i == 1);
    Asserts.check("Unexpected response type: " + i, ok);
    authState.responseA = responseA;
    authState.complete();
    Asserts.check("no success or failure set on method implementation", authState.resultSet);
  }

  /**
   * The context is only checked for null and is not kept; value holds the callback.
   */
  public TaggedHolder(RequestContext exportedApp, AuthResponseCallback launchIntent) {
    kind = 0;
    value = launchIntent;
    Objects.requireNonNull(exportedApp);
  }

  /**
   * Entries are copied into a new map, so later changes to src do not show here.
   */
  public TaggedHolder(EnumMap<Purpose, ConsentMode> src) {
    kind = 3;
    EnumMap<Purpose, Object> map = new EnumMap<>(Purpose.class);
    value = map;
    map.putAll(src);
  }

  public TaggedHolder(Object paramObject, int kind) {
    this.kind = kind;
    value = paramObject;
  }

  /**
   * A non-empty list is wrapped as a read-only view, so later changes to the passed list still
   * show; an empty list is replaced by the shared empty list.
   */
  public TaggedHolder(ArrayList paramArrayList) {
    kind = 2;
    if (!paramArrayList.isEmpty()) {
      value = Collections.unmodifiableList(paramArrayList);
    } else {
      value = Collections.EMPTY_LIST;
    }
  }

  @Override
  public Object then(Task task) {
    AppSetClient client = (AppSetClient)value;
    if (task.isSuccessful() || task.isCanceled()) {
      return task;
    }
    Exception exception = task.getException();
    if (exception instanceof ApiException) {
      int statusCode = ((ApiException)exception).getStatusCode();
      if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
        return ((AppSetClient)client.delegate).getAppSetIdInfo();
      }
      if (statusCode == 43000) {
        return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
      }
      if (statusCode == 15) {
        return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
      }
    }
    return task;
  }

  @Override
  public String toString() {
    // Kind 3 renders "1" followed by one symbol per Purpose in declaration order, using UNSET's
    // symbol for purposes with no entry, so three purposes always give four characters.
    switch (kind) {
      case 3:
        StringBuilder builder = new StringBuilder("1");
        Purpose[] purposes = Purpose.values();
        for (Purpose purpose : purposes) {
          ConsentMode mode = ((EnumMap<Purpose, ConsentMode>)value).get(purpose);
          if (mode == null) {
            mode = ConsentMode.UNSET;
          }
          builder.append(mode.symbol);
        }
        return builder.toString();

      default:
        return super.toString();
    }
  }

  @Override
  public Object getInstance(String paramString)
    throws NoSuchAlgorithmException, NoSuchPaddingException {

    CipherFactory factory = (CipherFactory) this.value;

    String[] names = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};

    ArrayList<Provider> providers = new ArrayList<>();

    for (String name : names) {
      Provider provider = Security.getProvider(name);
      if (provider != null) {
        providers.add(provider);
      }
    }

    Exception firstException = null;

    for (Provider provider : providers) {
      try {
        return factory.create(paramString, provider);
      } catch (Exception exception) {
        if (firstException == null) {
          firstException = exception;
        }
      }
    }

    // fallback: default provider
    return factory.create(paramString, null);
  }

  @Override
  public Object get() {
    switch (kind) {
      case 7 :
        Application application = (Application) (((ContextHolder) value)).context;
        return new KeyStoreHolder(application);

      default :
        javax.inject.Provider factory = (javax.inject.Provider) value;
        if (factory != null) {
          return factory.get();
        }

        SupplierChecks.onMissing();
        return null;
    }
  }

  @Override
  public void onErrorCode(String paramString) {
    Status status = AuthStatuses.toStatus(paramString);
    AuthResponseCallback h = (AuthResponseCallback) this.value;
    h.onError(status);
  }

  @Override
  public void onEmptyResponse() {
    AuthCallState authState = (AuthCallState)value;
    int i = authState.responseType;
    boolean ok = (i == 4);
    Asserts.check("Unexpected response type " + i, ok);
    authState.complete();
    Asserts.check("no success or failure set on method implementation", authState.resultSet);
  }
}
