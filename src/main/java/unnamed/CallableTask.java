/*
 * Runs one of several deferred jobs on call(), chosen by mode, with target as that job's input.
 * Mode 0 reads a stored JSON file and parses it under the store's lock. Mode 1 decides whether an
 * earlier crash should be reported. Mode 7 fetches settings over HTTP. The other modes wrap target
 * in an adapter, forward to a method on it, or return it.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.NavigableSet;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewNavigationBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class CallableTask implements Callable {
    /**
     * Picks the branch of call(); any value other than 0 to 15, negatives included, falls to the
     * provider branch.
     */
    public final int mode;
    /**
     * Each branch casts this to its own type, so a target that does not match its mode makes
     * call() throw ClassCastException.
     */
    public final Object target;

    public CallableTask(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch(this.mode) {
            case 0: {
                JsonFileStore store = (JsonFileStore)this.target;
                // Locking on the store keeps this read from interleaving with any other code that
                // synchronizes on the same store instance.
                synchronized (store) {
                    FileInputStream stream = null;
                    Object result;
                    try {
                        stream = store.context.openFileInput(store.fileName);
                        int available = stream.available();
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        // The bytes are decoded as UTF-8 and parsed as a JSON object, and
                        // JsonRecordParser's result on that object is what call() returns.
                        result = JsonRecordParser.parse(new JSONObject(new String(bytes, "UTF-8")));
                    }
                    catch(JSONException | FileNotFoundException e) {
                        // a missing or malformed file yields no value
                        if(stream != null) {
                            stream.close();
                        }
                        return null;
                    }
                    catch(Throwable e) {
                        // Any other failure, such as an IOException from available() or read(),
                        // closes the stream before it is rethrown.
                        if(stream != null) {
                            stream.close();
                        }
                        throw e;
                    }
                    stream.close();
                    return result;
                }
            }
            case 1: {
                CrashReportingHost host = (CrashReportingHost)this.target;
                CrashReportController controller = host.controller;
                controller.getClass();
                ThreadChecks.verifyThread();
                FlexibleWrapper marker = controller.crashMarker;
                CrashFileStore files = (CrashFileStore)marker.secondary;
                String markerName = (String)marker.primary;
                files.getClass();
                boolean crashed = false;
                // With no marker file, a crash is reported only if the sorted open-session set has
                // a first id and data collection is enabled; an empty set gives null and so false.
                if(!new File(((File)files.directory), markerName).exists()) {
                    NavigableSet sessionIds = ((CrashSessionStore)controller.sessionRepository.store).getOpenSessionIds();
                    if((!sessionIds.isEmpty() ? (String)sessionIds.first() : null) != null && controller.dataCollection.isEnabled()) {
                        crashed = true;
                    }
                }
                else {
                    // Level 2 is Log.VERBOSE. The marker is then deleted, so the next check does
                    // not report the same crash again.
                    if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    CrashFileStore markerFiles = (CrashFileStore)marker.secondary;
                    markerFiles.getClass();
                    new File(((File)markerFiles.directory), markerName).delete();
                    crashed = true;
                }
                return Boolean.valueOf(crashed);
            }
            case 2: {
                // Passes the work database and the counter key to the helper and returns its
                // result.
                return UiComponentsKt.getAndIncrementCounter(((WorkDatabase)((WorkIdSource)this.target).database), "next_alarm_manager_id");
            }
            case 3: {
                // Modes 3, 4, 5 and 9 wrap a WebView boundary object in an adapter; modes 4 and 9
                // set the adapter's boundary field after construction instead of passing it in.
                return new JsReplyProxyAdapter(((JsReplyProxyBoundaryInterface)this.target));
            }
            case 4: {
                NavigationAdapter navigation = new NavigationAdapter();
                navigation.boundary = ((WebViewNavigationBoundaryInterface)this.target);
                return navigation;
            }
            case 5: {
                return new PageAdapter(((WebViewPageBoundaryInterface)this.target));
            }
            case 6: {
                return ((ConfigNamespaceRegistry)this.target).forNamespace("firebase");
            }
            case 7: {
                SettingsFetchContext fetchContext = (SettingsFetchContext)((SettingsFetchTask)this.target).fetchContext;
                SettingsSpi spi = (SettingsSpi)fetchContext.spiCall;
                SettingsRequest request = (SettingsRequest)fetchContext.request;
                String url = spi.url;
                ThreadChecks.verifyThread();
                Object settings = null;
                try {
                    // Query parameters come from the request. The fixed headers are set first,
                    // then applyHeaders adds more from the request, all before execute().
                    HashMap queryParams = SettingsSpi.buildQueryParams(request);
                    SettingsHttpRequest httpRequest = new SettingsHttpRequest(url, queryParams);
                    httpRequest.header("User-Agent", "Crashlytics Android SDK/20.1.0");
                    httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "");
                    SettingsSpi.applyHeaders(httpRequest, request);
                    String message = "Requesting settings from ".concat(url);
                    // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so the URL and the
                    // parameter map are logged only when those levels are enabled for the tag.
                    if(Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    String paramsMessage = "Settings query params were: " + queryParams;
                    if(Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", paramsMessage, null);
                    }
                    // The SPI turns the response into the result. An IOException from building,
                    // executing or handling the request is logged, and call() then returns null
                    // instead of throwing.
                    settings = spi.handleResponse(httpRequest.execute());
                }
                catch(IOException e) {
                    Log.e("FirebaseCrashlytics", "Settings request failed.", ((Throwable)e));
                }
                return settings;
            }
            case 8: {
                // Returns the descriptor itself; the cast only checks its type.
                return ((AssetFileDescriptor)this.target);
            }
            case 9: {
                RendererAdapter renderer = new RendererAdapter();
                renderer.boundary = ((WebViewRendererBoundaryInterface)this.target);
                return renderer;
            }
            case 10: {
                // Modes 10 to 15 call one method on the target and return its result unchanged.
                return com.vungle.ads.internal.session.b.a((com.vungle.ads.internal.session.b)this.target);
            }
            case 11: {
                return ((ads_mobile_sdk.hi3)this.target).b();
            }
            case 12: {
                return ((ads_mobile_sdk.jg)this.target).b();
            }
            case 13: {
                return ((ads_mobile_sdk.jl0)this.target).c();
            }
            case 14: {
                return ((ads_mobile_sdk.ls0)this.target).c();
            }
            case 15: {
                return ((ads_mobile_sdk.ul0)this.target).b();
            }
            default: {
                // Any other mode treats target as a javax.inject.Provider and returns its get()
                // result cast to ads_mobile_sdk.ak.
                return (ads_mobile_sdk.ak)((javax.inject.Provider)this.target).get();
            }
        }
    }
}
