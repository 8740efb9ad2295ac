/*
 * CountedBase subclass; both constructors pass 0 up, whatever int is given.
 */
package unnamed;

public class ZeroIntBase extends CountedBase {
    public ZeroIntBase() {
        super(0);
    }

    public ZeroIntBase(int i) {
        super(0);
    }
}
