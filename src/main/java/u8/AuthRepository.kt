/*
 * Makes unnamed.AuthRepository usable as the same type from package u8.
 */
package u8

typealias AuthRepository = unnamed.AuthRepository
