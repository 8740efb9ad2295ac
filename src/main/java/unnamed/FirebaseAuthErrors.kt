package unnamed

// The Firebase failures that sign-in maps to the app's own errors.
typealias AuthNetworkException = com.google.firebase.FirebaseNetworkException
typealias AuthTooManyRequests = com.google.firebase.FirebaseTooManyRequestsException
typealias AuthInvalidCredential = com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
typealias AuthUserDisabled = com.google.firebase.auth.FirebaseAuthInvalidUserException
