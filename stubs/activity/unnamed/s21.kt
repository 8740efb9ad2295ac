// Stand-in for androidx.activity under the names the code uses: s21 is ComponentActivity.
package unnamed

typealias s21 = androidx.activity.ComponentActivity
