/*
 * Makes the unnamed package's DeepLinksManager usable under this package's own name.
 */
package deeplinks

typealias DeepLinksManager = unnamed.DeepLinksManager
