// Stand-in for androidx.compose.ui.input.pointer: the handler a pointer-input node runs.
package androidx.compose.ui.input.pointer

fun interface PointerInputEventHandler {
    suspend fun invoke(scope: Any?)
}
