package buildconfig

/** The build's settings, as the auth screen takes them: nothing of them is read there yet. */
class BuildConfigProvider
