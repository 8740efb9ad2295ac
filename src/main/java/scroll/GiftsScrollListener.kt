/*
 * Makes main.GiftsScrollListener usable as the same type from package scroll.
 */
package scroll

typealias GiftsScrollListener = main.GiftsScrollListener
