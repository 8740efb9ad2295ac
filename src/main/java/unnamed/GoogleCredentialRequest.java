/*
 * Builds a credential request in its no-argument constructor. Both the auth and client Bundles get
 * auto-select turned off and a type priority of 500. The request also gets an empty provider set
 * and a fixed server client id. All four fields are final and are set only there.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class GoogleCredentialRequest {
    public final Bundle authBundle;
    public final Bundle clientBundle;
    public final Set allowedProviders;
    public final String serverClientId;

    public GoogleCredentialRequest() {
        Bundle authData = Bundles.bundleOf();
        Bundle clientData = Bundles.bundleOf();
        kotlin.collections.EmptySet providers = kotlin.collections.EmptySet.INSTANCE;
        // These getClass calls only null-check the shared empty set.
        providers.getClass();
        providers.getClass();
        this.authBundle = authData;
        this.clientBundle = clientData;
        this.allowedProviders = providers;
        this.authBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        this.clientBundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        this.authBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.clientBundle.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        this.serverClientId = "<GOOGLE_SERVER_CLIENT_ID>";
    }
}
