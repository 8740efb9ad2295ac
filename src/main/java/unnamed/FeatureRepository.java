/*
 * Holds feature definitions in a context and evaluates single features against them. The
 * constructor first loads any cached features through a cache helper, storing them without firing
 * the callback. It then starts a background fetch on the IO dispatcher, whose two handlers wrap
 * that helper. evaluate builds a fresh evaluation context on every call but shares one
 * ExperimentHelper across calls. setFeatures and notifyError report to the callback with TRUE or
 * FALSE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FeatureRepository {
    public final GBContext config;
    public final Function2 callback;
    public Map featureMap;
    public final Map emptyMap;
    public final ExperimentHelper evaluationState;

    public FeatureRepository(GBContext context, g63 g63Var, Function2 q9Var, d63 d63Var, boolean z) {
        Map de2Var = MapsKt.emptyMap();
        this.config = context;
        this.callback = q9Var;
        de2Var.getClass();
        this.featureMap = de2Var;
        this.emptyMap = de2Var;
        ExperimentHelper ad3Var = new ExperimentHelper();
        ad3Var.trackedExperiments = new LinkedHashSet();
        this.evaluationState = ad3Var;
        new ArrayList();
        new LinkedHashMap();
        pd2 remoteConfigClient = new pd2(d63Var, context, g63Var);
        s10 dataHolder = new s10();
        dataHolder.b_3 = this;
        dataHolder.c = remoteConfigClient;
        dataHolder.a = z;
        // The helper is wired to this repository, the request client and the flag z, and is given
        // a fixed cache name before d() is read below.
        dataHolder.d_2 = "FeatureCache_sdk-YOUR_CLIENT_KEY";
        FeatureRepository owner = (FeatureRepository) dataHolder.b_3;
        // A cache may carry a parsed map and a string form, and each one present is stored with
        // false so no callback fires during construction. The string form is stored after the map
        // form. Any failure is only passed to ok2.b, so construction still reaches the fetch.
        try {
            xo2 featureCache = dataHolder.d();
            if (featureCache != null) {
                Map map = featureCache.a;
                if (map != null) {
                    owner.setFeatures(map, false);
                }
                String str = featureCache.b;
                if (str != null) {
                    LinkedHashMap G = bl.G(str, null);
                    if (G != null) {
                        owner.setFeatures(G, false);
                    }
                }
            }
        } catch (Throwable th) {
            th.getMessage();
            ok2.b(th);
        }
        yo2 firstCallback = new yo2(dataHolder, 0);
        yo2 secondCallback = new yo2(dataHolder, 1);
        d63 requestClient = (d63) remoteConfigClient.b;
        wo2 refreshPolicy = wo2.STALE_WHILE_REVALIDATE;
        ((g63) remoteConfigClient.d_2).getClass();
        ((GBContext) remoteConfigClient.c).getClass();
        refreshPolicy.getClass();
        // Pick the endpoint path for the refresh policy
        String path;
        // Ordinals 0 to 2 each map to one endpoint path; any higher ordinal gets no path and goes
        // to Checks.noBranchMatched.
        int ordinal = refreshPolicy.ordinal();
        if (ordinal == 0) {
            path = "api/features";
        } else if (ordinal == 1) {
            path = "sub";
        } else if (ordinal == 2) {
            path = "api/eval";
        } else {
            path = null;
        }
        String featuresUrl;
        if (path != null) {
            // Exactly one slash separates the fixed base from the path. The base has no trailing
            // slash, so for ordinal 0 the URL is base + "/api/features" followed by a fixed key
            // segment.
            featuresUrl = (StringsKt.endsWith("https://cdn.growthbook.io", '/', false) ? "https://cdn.growthbook.io".concat(path)
                    : "https://cdn.growthbook.io".concat("/").concat(path)).concat("/sdk-YOUR_CLIENT_KEY");
        } else {
            Checks.noBranchMatched();
            featuresUrl = null;
        }
        c0 firstHandler = new c0(remoteConfigClient, firstCallback);
        c0 secondHandler = new c0(secondCallback, 22);
        requestClient.getClass();
        // The fetch runs in a new IO-dispatcher scope. The constructor therefore returns before
        // the fetch finishes, and its results arrive later through the handlers.
        BlockingUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new c63(featuresUrl, requestClient, secondHandler, firstHandler, null), 3);
    }

    /**
     * Throws on a null key. All settings are read from the context at call time, so changes there
     * show up on the next call; only the ExperimentHelper carries over between calls.
     */
    public final v53 evaluate(String str) {
        str.getClass();
        GBContext p53Var = this.config;
        boolean z = p53Var.getEnabled();
        Map map = p53Var.getCache();
        LinkedHashMap linkedHashMap = p53Var.getSavedGroups();
        Map map2 = p53Var.getForcedVariations();
        Function2 ad0Var = p53Var.getTrackingCallback();
        Map map3 = p53Var.getAttributes();
        Map map4 = p53Var.getStickyBucketAssignmentDocs();
        UserContext da8Var = new UserContext(map3, map4);
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        StackContext jc7Var = new StackContext();
        jc7Var.value = linkedHashSet;
        EvaluationContext dj2Var = new EvaluationContext(z, map, da8Var, linkedHashMap, map2, ad0Var, this.evaluationState, jc7Var);
        Map map5 = this.featureMap;
        return new VariantHolder(dj2Var, map5).evaluateFeature(str, this.emptyMap);
    }

    public final void notifyError(q53 q53Var) {
        this.callback.invoke(Boolean.FALSE, q53Var);
    }

    /**
     * Features go into the context's cache, which evaluate reads. The TRUE callback fires only
     * when z is true, so cache loads pass false to stay silent.
     */
    public final void setFeatures(Map map, boolean z) {
        map.getClass();
        this.config.setCache(map);
        if (z) {
            this.callback.invoke(Boolean.TRUE, null);
        }
    }
}
