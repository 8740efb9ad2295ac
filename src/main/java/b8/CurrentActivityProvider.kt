/*
 * Lets code in package b8 reach unnamed.ActivityHolder as CurrentActivityProvider.
 */
package b8

typealias CurrentActivityProvider = unnamed.ActivityHolder
