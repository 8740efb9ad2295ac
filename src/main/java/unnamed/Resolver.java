/*
 * Contract that turns a session and a packed long of constraints into a MeasureResult.
 */
package unnamed;

public interface Resolver {
    MeasureResult resolve(Session session, long constraints);
}
