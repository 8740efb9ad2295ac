// Stand-in names for the served Okio: the buffered source and sink under their shortened names.
package unnamed

typealias ac6 = okio.BufferedSource
typealias zb6 = okio.BufferedSink
