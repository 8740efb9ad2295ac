/*
 * Lets code in activityprovider reach unnamed.ActivityHolder as CurrentActivityProvider.
 */
package activityprovider

typealias CurrentActivityProvider = unnamed.ActivityHolder
