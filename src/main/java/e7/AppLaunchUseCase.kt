package e7

/** The app's launch, as the start screen takes it: nothing of it is read there yet. */
class AppLaunchUseCase
