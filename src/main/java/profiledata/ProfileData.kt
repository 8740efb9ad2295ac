/*
 * Lets profiledata code name unnamed.ProfileData without importing it.
 */
package profiledata

typealias ProfileData = unnamed.ProfileData
