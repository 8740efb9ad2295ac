// Stand-in names for androidx.navigation's NavType pieces: BundleValueType is a NavType of any value; ErrorHelpers fails a type that can't be an argument.
package unnamed

typealias BundleValueType = androidx.navigation.NavType<Any?>

object ErrorHelpers {
    @JvmStatic
    fun failFor(type: Class<*>, message: String): Nothing =
        throw IllegalArgumentException(type.toString() + message)
}
