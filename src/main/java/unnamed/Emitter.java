/*
 * A flow collector whose emit receives each value along with the caller's continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Emitter extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object emit(Object value, Continuation continuation);
}
