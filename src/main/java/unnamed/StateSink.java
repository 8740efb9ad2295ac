/*
 * Emitter and LoadableSource that adds reset and a non-suspending tryEmit returning a boolean.
 */
package unnamed;

public interface StateSink extends LoadableSource, Emitter {
    void reset();

    boolean tryEmit(Object obj);
}
