// Stand-in for androidx.webkit's profile store boundary interface: the WebView provider's store of named profiles.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface ProfileStoreBoundaryInterface {
    InvocationHandler getOrCreateProfile(String name);
}
