/*
 * Lets code in package activity reach unnamed.ActivityHolder as CurrentActivityProvider.
 */
package activity

typealias CurrentActivityProvider = unnamed.ActivityHolder
