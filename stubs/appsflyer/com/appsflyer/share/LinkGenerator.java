// Stand-in for the AppsFlyer SDK: builds an invite link from its channel, referrer and parameters, on this
// machine (no link-shortening service is reached): the parameters become the link's query.
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;

import com.appsflyer.AppsFlyerProperties;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkGenerator {
    public interface ResponseListener {
        void onResponse(String link);

        void onResponseError(String error);
    }

    private final String mediaSource;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String channel;
    private String referrerUid;

    public LinkGenerator(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public LinkGenerator setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public LinkGenerator setReferrerUID(String referrerUid) {
        this.referrerUid = referrerUid;
        return this;
    }

    /**
     * In this stub the listener is answered before this method returns, on the caller's thread,
     * whereas the SDK answers later, once its request to the link service completes.
     */
    public void generateLink(Context context, ResponseListener listener) {
        String appId = context.getPackageName();
        if (appId == null || appId.isEmpty()) {
            listener.onResponseError("App ID is missing");
            return;
        }
        Uri.Builder builder = new Uri.Builder().scheme("https").authority("app.onelink.example").appendPath(appId)
                .appendQueryParameter("pid", mediaSource);
        if (channel != null) builder.appendQueryParameter("af_channel", channel);
        if (referrerUid != null) builder.appendQueryParameter("af_referrer_uid", referrerUid);
        String customerId = AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID);
        if (customerId != null) builder.appendQueryParameter("af_referrer_customer_id", customerId);
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        listener.onResponse(builder.build().toString());
    }
}
