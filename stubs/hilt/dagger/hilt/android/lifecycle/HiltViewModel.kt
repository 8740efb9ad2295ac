// Stand-in for Hilt's HiltViewModel annotation: marks a view model built by the dependency graph.
package dagger.hilt.android.lifecycle

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class HiltViewModel
