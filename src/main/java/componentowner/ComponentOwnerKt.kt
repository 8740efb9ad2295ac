package componentowner

import mvi.ComponentOwner
import unnamed.KeyedComponent

/** Keeps [component] under [key]; a component already there is replaced and cleared. */
fun ComponentOwner.registerComponent(key: String, component: KeyedComponent<*>) {
    registerByKey(key, component)
}

/** Clears every component that this owner keeps. */
fun ComponentOwner.disposeComponents() {
    clearAll()
}
