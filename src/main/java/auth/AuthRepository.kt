/*
 * Lets code in package auth name unnamed.AuthRepository as AuthRepository.
 */
package auth

typealias AuthRepository = unnamed.AuthRepository
