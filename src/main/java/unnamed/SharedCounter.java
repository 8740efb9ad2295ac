/*
 * Singleton holder for one static int counter that the whole process shares, starting at zero.
 */
package unnamed;

public final class SharedCounter {
    public static int counter;
    public static final SharedCounter INSTANCE = new SharedCounter();
}
