// Stand-in for androidx.fragment's permission-request callback (renamed): told the grants of a permission request, by permission.
package unnamed

interface PermissionResultCallback {
    fun onResult(result: Any?)
}
