/*
 * Lets code in package authdata name unnamed.AuthRepository as AuthRepository.
 */
package authdata

typealias AuthRepository = unnamed.AuthRepository
