// Stand-in for the Facebook SDK: CallbackManager, holding the callback that a login reports to.
package com.facebook;

public interface CallbackManager {
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new com.facebook.login.LoginCallbacks();
        }
    }
}
