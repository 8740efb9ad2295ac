// Coil 3's image, request and result under the names that the Coil code kept in the tree uses.
package unnamed

typealias Image = coil3.Image
typealias ImageRequest = coil3.request.ImageRequest
typealias ImageResult = coil3.request.ImageResult
