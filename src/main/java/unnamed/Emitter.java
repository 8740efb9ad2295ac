package unnamed;

/**
 * Takes one value at a time; the continuation parameter lets implementations be called from
 * suspending code.
 */
public interface Emitter {
    Object emit(Object value, CoroutineContinuation continuation);
}
