package unnamed

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable

/** The movies of the tag [id], titled with its [name]. */
@Serializable
data class TagRoute(val id: String, val name: String)

/** The paged movies screen's arguments: the tag whose movies it lists. */
typealias PageArguments = TagRoute

/** Where a view model's arguments are resolved from: its saved navigation arguments. */
typealias DependencyScope = SavedStateHandle

/** No further parameters for a resolved value. */
object NoParameters {
    @JvmField
    val instance = NoParameters
}

/** Gives a view model the value of [type] that its screen was opened with: the route it was navigated to. */
object Injection {
    @JvmStatic
    fun resolve(scope: DependencyScope, type: KClass<*>, parameters: NoParameters): Any =
        CommonExtensions.readRoute(scope, type, RouteTypeMap.instance)
}

/** A page of a tag's movies: its title, whether loading or failed, and the movies once loaded. */
data class PagedState(
    val title: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val isLoadingMore: Boolean,
    val items: List<*>?,
) {
    companion object {
        /** copy with every field whose bit is set in [mask] (1 title, 2 isLoading, 4 isError, 8 isLoadingMore, 16 items) kept from [state]. */
        @JvmStatic
        fun copy(state: PagedState, title: String?, isLoading: Boolean, isError: Boolean, isLoadingMore: Boolean, items: List<*>?, mask: Int) =
            PagedState(
                if (mask and 1 != 0) state.title else title!!,
                if (mask and 2 != 0) state.isLoading else isLoading,
                if (mask and 4 != 0) state.isError else isError,
                if (mask and 8 != 0) state.isLoadingMore else isLoadingMore,
                if (mask and 16 != 0) state.items else items,
            )

        @JvmStatic
        fun copyDefault(state: PagedState, title: String?, isLoading: Boolean, isError: Boolean, isLoadingMore: Boolean, items: List<*>?, mask: Int) =
            copy(state, title, isLoading, isError, isLoadingMore, items, mask)
    }
}
