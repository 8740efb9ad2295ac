package unnamed

/** Binding 18 as the app's files name it: the deep links manager. */
typealias ProductSync = DeepLinksManager

/** Binding 22 as the app's files name it: the in-app notifications. */
typealias DeviceInfo = notifications.InAppNotificationRepository
