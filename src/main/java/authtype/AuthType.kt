/*
 * Lets code in package authtype name unnamed.AuthType simply as AuthType.
 */
package authtype

typealias AuthType = unnamed.AuthType
