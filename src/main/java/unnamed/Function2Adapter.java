/*
 * Alignment line whose behaviour comes from a two-argument function handed to the superclass.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Adapter extends AlignmentLine {

    public Function2Adapter(Function2 func) {
        super(func);
    }
}
