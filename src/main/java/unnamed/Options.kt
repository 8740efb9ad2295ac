/*
 * Holds configuration made from an application context, defaults, three lazy references and a
 * component registry, with equality, hashing and text form over them. The listener factory and
 * logger are fixed and appear only as constants.
 */
package unnamed

import android.content.Context

class Options(
    val application: Context,
    val defaults: Defaults,
    val mainCoroutineContextLazy: LazyRef,
    val memoryCacheLazy: LazyRef,
    val diskCacheLazy: LazyRef,
    val componentRegistry: ComponentRegistry
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Options) return false
        // Context and defaults compare by equals, while the lazy references and the registry must
        // be the very same instances.
        return application == other.application && defaults == other.defaults &&
            mainCoroutineContextLazy === other.mainCoroutineContextLazy &&
            memoryCacheLazy === other.memoryCacheLazy &&
            diskCacheLazy === other.diskCacheLazy &&
            componentRegistry === other.componentRegistry
    }

    // The event listener factory is fixed and the logger is always null
    override fun hashCode(): Int {
        // Order of folding: application, defaults, the three lazies, the factory constant, then
        // the registry, each applied as 31 * result + hash.
        var result = application.hashCode()
        result = 31 * result + defaults.hashCode()
        result = 31 * result + mainCoroutineContextLazy.hashCode()
        result = 31 * result + memoryCacheLazy.hashCode()
        result = 31 * result + diskCacheLazy.hashCode()
        result = 31 * result + EventListenerFactory.DEFAULT.hashCode()
        result = 31 * result + componentRegistry.hashCode()
        // The final multiply by 31, with nothing added, stands for the null logger slot.
        return 31 * result
    }

    override fun toString(): String {
        return "Options(application=$application, defaults=$defaults, mainCoroutineContextLazy=$mainCoroutineContextLazy" +
            ", memoryCacheLazy=$memoryCacheLazy, diskCacheLazy=$diskCacheLazy, eventListenerFactory=${EventListenerFactory.DEFAULT}" +
            ", componentRegistry=$componentRegistry, logger=null)"
    }
}
