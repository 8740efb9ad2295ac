/*
 * Lets code in package auth name unnamed.AuthType simply as AuthType.
 */
package auth

typealias AuthType = unnamed.AuthType
