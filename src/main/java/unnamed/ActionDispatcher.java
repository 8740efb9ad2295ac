/*
 * Defers one call so it can be posted to a thread or executor. The constructor stores a target,
 * two arguments and an opcode, and run() switches on the opcode. It casts the stored objects to
 * the parameter types of the chosen call and invokes it. Opcodes 1 to 28 each forward to one
 * method, most of them static methods that take the target as their first parameter. Opcode 0 runs
 * a cancellable function and reports to a callback, and every other value, negative ones included,
 * takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFd1uSDK;
import com.appsflyer.internal.AFi1aSDK;
import com.appsflyer.internal.AFj1rSDK;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that forwards its three stored arguments to the static call selected by {@code opcode}.
 */
public final class ActionDispatcher implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 28 have their own case, and any other int reaches
     * the default call.
     */
    public final int opcode;
    /**
     * Its required type depends on the opcode and is checked only by the cast inside run(), so a
     * mismatch shows up as a ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * The opcode comes last here although it is the first field. The arguments are stored without
     * checks, so nulls are accepted and passed on, except where a case calls a method on them
     * directly.
     */
    public ActionDispatcher(Object target, Object arg1, Object arg2, int opcode) {
        this.opcode = opcode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        // Each case returns right after its call, so no branch falls through into the next.
        switch (opcode) {
            // Example: with the target an AtomicBoolean holding false, arg1 a callback and arg2 a
            // function returning 5, the callback receives onResult(5). With the flag true, nothing
            // runs and the callback is never told.
            case 0:
                AtomicBoolean cancelled = (AtomicBoolean) target;
                OperationCallback callback = (OperationCallback) arg1;
                Function0 task = (Function0) arg2;
                // Skip the work once the operation has been cancelled
                if (cancelled.get()) {
                    return;
                }
                // The flag is read only once, before invoking, so a cancel set while the function
                // runs does not stop it or its callback. Because onResult sits inside the try, an
                // exception thrown by the callback itself is also delivered to onError, and any
                // Throwable, errors included, is caught.
                try {
                    callback.onResult(task.invoke());
                    return;
                } catch (Throwable error) {
                    callback.onError(error);
                    return;
                }
            case 1:
                com.mbridge.msdk.config.manager.a.a((com.mbridge.msdk.config.manager.a) target, (Context) arg1, (String) arg2);
                return;
            case 2:
                // The target is cast to a different class from the one that owns the called
                // method, and the third argument is passed as a plain Object with no cast.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) target,
                        (String) arg1, arg2);
                return;
            case 3:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a) target, (String) arg1, (String) arg2);
                return;
            case 4:
                com.applovin.impl.a1.b((com.applovin.impl.a1) target, (com.applovin.impl.w0) arg1, (Activity) arg2);
                return;
            case 5:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) target,
                        (com.applovin.impl.sdk.network.d) arg1, (AppLovinPostbackListener) arg2);
                return;
            case 6:
                AFa1uSDK.c((AFa1uSDK) target, (Context) arg1, (Intent) arg2);
                return;
            case 7:
                AFd1uSDK.a((AFd1uSDK) target, (Throwable) arg1, (String) arg2);
                return;
            case 8:
                AFj1rSDK.d((AFj1rSDK) target, (AFi1aSDK) arg1, (Runnable) arg2);
                return;
            case 9:
                Task.Companion.a((CancellationToken) target, (TaskCompletionSource) arg1, (Callable) arg2);
                return;
            case 10:
                CustomTabLoginMethodHandler.a((CustomTabLoginMethodHandler) target, (LoginClient.Request) arg1, (Bundle) arg2);
                return;
            case 11:
                NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) target, (LoginClient.Request) arg1, (Bundle) arg2);
                return;
            case 12:
                com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) target, (com.applovin.impl.sdk.ad.b) arg1,
                        (com.applovin.impl.sdk.d.b) arg2);
                return;
            case 13:
                com.applovin.impl.g1.b((com.applovin.impl.g1) target, (com.applovin.impl.h1) arg1, (CompletionListener) arg2);
                return;
            case 14:
                com.applovin.impl.g1.a((com.applovin.impl.g1) target, (List) arg1, (CompletionListener) arg2);
                return;
            case 15:
                com.vungle.ads.internal.downloader.h.a((com.vungle.ads.internal.downloader.k) target,
                        (com.vungle.ads.internal.downloader.h) arg1, (com.vungle.ads.internal.downloader.d) arg2);
                return;
            case 16:
                com.applovin.impl.mediation.h.q((com.applovin.impl.mediation.h) target, (String) arg1, (Runnable) arg2);
                return;
            case 17:
                com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h) target, (com.applovin.impl.c3) arg1,
                        (Runnable) arg2);
                return;
            case 18:
                com.vungle.ads.internal.load.i.a((com.vungle.ads.internal.load.j) target,
                        (com.vungle.ads.internal.model.i3) arg1, (com.vungle.ads.internal.network.o) arg2);
                return;
            case 19:
                com.applovin.impl.i2.b((com.applovin.impl.i2) target, (com.applovin.impl.h2) arg1, (List) arg2);
                return;
            case 20:
                com.applovin.impl.k4.f((com.applovin.impl.k4) target, (View) arg1, (List) arg2);
                return;
            case 21:
                com.applovin.impl.k4.a((com.applovin.impl.k4) target, (String) arg1, (Runnable) arg2);
                return;
            // Unlike the other cases, this one calls an instance method on the target itself, so a
            // null target throws a NullPointerException here.
            case 22:
                ((ads_mobile_sdk.m03) target).a((HashMap) arg1, (Context) arg2);
                return;
            case 23:
                com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o) target, (Long) arg1, arg2);
                return;
            case 24:
                // The target is cast to a class other than the one owning the called method.
                com.applovin.impl.q7.b((com.applovin.impl.sdk.l) target, (String) arg1, (com.applovin.impl.sdk.ad.b) arg2);
                return;
            case 25:
                com.applovin.impl.q8.d((com.applovin.impl.q8) target, (com.applovin.impl.sdk.network.e) arg1,
                        (AppLovinPostbackListener) arg2);
                return;
            case 26:
                // The target here is a WebView rather than an instance of the method's own class.
                com.applovin.impl.s8.b((WebView) target, (String) arg1, (com.applovin.impl.x4) arg2);
                return;
            case 27:
                com.applovin.impl.u5.e((com.applovin.impl.u5) target, (com.applovin.impl.i5) arg1,
                        (com.applovin.impl.h5.a) arg2);
                return;
            case 28:
                // The stored target is used as the listener, the first parameter of this call.
                com.applovin.impl.x2.I((MaxAdReviewListener) target, (String) arg1, (MaxAd) arg2);
                return;
            // Reached by every opcode not listed above, so a value such as 29 or -1 runs this
            // call, or fails on its casts, instead of being rejected.
            default:
                com.applovin.impl.x4.e((com.applovin.impl.x4) target, (Executor) arg1, (com.applovin.impl.x4.b) arg2);
        }
    }
}
