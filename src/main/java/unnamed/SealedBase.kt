/*
 * Declares a sealed base class with no members of its own.
 */
package unnamed

sealed class SealedBase
