// Stand-in for the Facebook SDK: FetchedAppSettings, the app settings that are never fetched.
package com.facebook.internal;

public final class FetchedAppSettings {
}
