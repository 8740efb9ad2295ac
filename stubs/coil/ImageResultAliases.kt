// Coil 3's image result names in coil3.request: the stand-in's sealed result and its success live in package unnamed (ImageResult.kt).
package coil3.request

typealias ImageResult = unnamed.ImageResult
typealias SuccessResult = unnamed.LoadSuccess
