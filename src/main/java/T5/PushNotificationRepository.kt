/*
 * Lets code in T5 name push.PushNotificationRepository as PushNotificationRepository.
 */
package T5

typealias PushNotificationRepository = push.PushNotificationRepository
