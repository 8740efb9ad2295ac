package unnamed

// A Play services call that failed with a Status (the in-app review request, among others).
typealias ApiFailure = com.google.android.gms.common.api.ApiException
