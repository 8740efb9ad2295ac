package mvi

import unnamed.ComponentRegistry
import unnamed.ComponentStore

/**
 * A view model that owns components under keys in its [componentRegistry]; [dispose] is called
 * when the screen goes and clears them.
 */
interface ComponentOwner : ComponentRegistry {
    val componentRegistry: ComponentStore

    override fun getStore(): ComponentStore = componentRegistry

    fun dispose()
}
