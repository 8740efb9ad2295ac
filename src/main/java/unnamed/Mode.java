/*
 * Three identity-compared ModeType singletons with no state of their own.
 */
package unnamed;

public final class Mode implements ModeType {
    public static final Mode FIRST_MODE = new Mode();
    public static final Mode SECOND_MODE = new Mode();
    public static final Mode THIRD_MODE = new Mode();
}
