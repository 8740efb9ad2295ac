// Stand-in names for the image request's fields that AsyncImageModelEqualityDelegate compares, in the order of Coil's model
// equality (data, memory cache key, size resolver, scale, precision; the placeholder and disk cache keys, which it leaves out,
// come between them). The stand-in request keeps no memory cache key: it reads as none.
package unnamed

typealias ImageModelRequest = coil3.request.ImageRequest

/** The request's data. */
val ImageModelRequest.options: Any? get() = data

/** The request's memory cache key: none in the stand-in. */
val ImageModelRequest.headers: Any? get() = null

/** The size resolver set on the request. */
val ImageModelRequest.placeholder: Any? get() = defined.sizeResolver

/** The scale. */
val ImageModelRequest.fadeIn: coil3.request.ImageRequest.Scale get() = scale

/** The precision. */
val ImageModelRequest.cacheKey: coil3.request.ImageRequest.Precision get() = precision
