/*
 * Exposes tracking.AuthTracker, which holds the analytics logger, as subscription.AuthTracker.
 */
package subscription

typealias AuthTracker = tracking.AuthTracker
