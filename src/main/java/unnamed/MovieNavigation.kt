package unnamed

/** The way to a movie from the app's screens: its details page. */
object MovieNavigation {
    /** Opens the details of the movie [id] over the current screen. */
    @JvmStatic
    fun openMovie(navigator: AppNavigator, id: String) {
        navigator.navigate(Route.MovieDetails(id))
    }
}
