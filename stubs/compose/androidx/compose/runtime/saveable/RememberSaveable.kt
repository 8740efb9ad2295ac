// Stand-in for androidx.compose.runtime.saveable's rememberSaveable (Kotlin form): a remembered value that the composition's saveable registry saves and gives back.
package androidx.compose.runtime.saveable

import unnamed.Savers
import unnamed.StateSavers
import unnamed.currentComposer

/**
 * The value made by [init], kept while [inputs] stay equal; when the screen holding it is shown
 * again (its navigation entry covered, then uncovered), the value saved for this call comes back.
 * Each call site (the class of its lambda) keeps its value in a group of its own.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T {
    val c = currentComposer
    c.startReplaceGroup(init.javaClass.name.hashCode())
    val value = StateSavers.rememberSaved(arrayOf(*inputs), Savers.defaultSaver, init, c, 0)
    c.end(false)
    return value as T
}
