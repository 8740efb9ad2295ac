/*
 * Mutable holder pairing an integer count with a Date timestamp.
 */
package unnamed;

import java.util.Date;

public final class DatedCounter {
    public int count;
    public Date timestamp;
}
