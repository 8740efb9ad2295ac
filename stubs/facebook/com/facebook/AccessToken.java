// Stand-in for the Facebook SDK: AccessToken, the token of the signed-in Facebook user.
package com.facebook;

import java.util.Collections;
import java.util.Date;
import java.util.Set;

/**
 * Holds a token, user id, permissions and expiry. In this stub the current token is only a static
 * field, unlike the SDK, which also caches it and announces changes.
 */
public final class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final Set<String> permissions;
    private final Date expires;

    public AccessToken(String token, String userId, Set<String> permissions, Date expires) {
        this.token = token;
        this.userId = userId;
        this.permissions = Collections.unmodifiableSet(permissions);
        this.expires = expires;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }
}
