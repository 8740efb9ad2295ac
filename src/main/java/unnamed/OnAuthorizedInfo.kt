package unnamed

/** Set on the auth screen's state once a sign-in has succeeded; the screen reads nothing more of it. */
class OnAuthorizedInfo
