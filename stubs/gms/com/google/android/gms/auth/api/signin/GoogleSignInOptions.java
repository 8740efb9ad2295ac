// Stand-in for Google Play services auth sign-in: GoogleSignInOptions, the stored options of a Google sign-in.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Here the class has a public constructor and gives scopes as plain strings, while the Play
 * services class is built with GoogleSignInOptions.Builder and its getScopes returns Scope
 * objects.
 */
public final class GoogleSignInOptions {
    private final List<String> scopes;
    private final String accountName;
    private final String serverClientId;
    private final boolean idTokenRequested;

    public GoogleSignInOptions(List<String> scopes, String accountName, String serverClientId, boolean idTokenRequested) {
        this.scopes = scopes;
        this.accountName = accountName;
        this.serverClientId = serverClientId;
        this.idTokenRequested = idTokenRequested;
    }

    /** Reads options stored as JSON; a malformed string throws JSONException. */
    public static GoogleSignInOptions fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        List<String> scopes = new ArrayList<>();
        JSONArray array = object.optJSONArray("scopes");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                scopes.add(array.getString(i));
            }
        }
        return new GoogleSignInOptions(
                scopes,
                object.has("accountName") ? object.optString("accountName") : null,
                object.has("serverClientId") ? object.optString("serverClientId") : null,
                object.optBoolean("idTokenRequested"));
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isIdTokenRequested() {
        return idTokenRequested;
    }
}
