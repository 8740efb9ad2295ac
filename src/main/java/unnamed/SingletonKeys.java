/*
 * Eight distinct KeyMarker constants, TYPE_A to TYPE_H, created once at class load. The class
 * holds no state, so the constants differ only by identity.
 */
package unnamed;

public final class SingletonKeys implements KeyMarker {
    public static final SingletonKeys TYPE_A;
    public static final SingletonKeys TYPE_B;
    public static final SingletonKeys TYPE_C;
    public static final SingletonKeys TYPE_D;
    public static final SingletonKeys TYPE_E;
    public static final SingletonKeys TYPE_F;
    public static final SingletonKeys TYPE_G;
    public static final SingletonKeys TYPE_H;

    static {
        // equals is not overridden, so equals and == agree for these constants.
        SingletonKeys a = new SingletonKeys();
        TYPE_A = a;
        SingletonKeys b = new SingletonKeys();
        TYPE_B = b;
        SingletonKeys c = new SingletonKeys();
        TYPE_C = c;
        SingletonKeys d = new SingletonKeys();
        TYPE_D = d;
        SingletonKeys e = new SingletonKeys();
        TYPE_E = e;
        SingletonKeys f = new SingletonKeys();
        TYPE_F = f;
        SingletonKeys g = new SingletonKeys();
        TYPE_G = g;
        SingletonKeys h = new SingletonKeys();
        TYPE_H = h;
    }
}
