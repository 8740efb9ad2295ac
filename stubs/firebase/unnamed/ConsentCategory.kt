// Stand-in for Firebase Analytics (renamed): ConsentCategory, the kinds of consent that analytics asks for.
package unnamed

enum class ConsentCategory {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
}
