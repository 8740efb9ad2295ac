// Stand-in for androidx.navigation.NavHostController: the controller that a navigation host owns.
package androidx.navigation

import android.content.Context

open class NavHostController(context: Context) : NavController(context)
