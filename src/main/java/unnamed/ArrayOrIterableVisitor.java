/*
 * Fans a parameter value out to a delegate handler one element at a time. Kind 0 treats the value
 * as an Iterable and any other kind treats it as an array; a null value visits nothing.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public final class ArrayOrIterableVisitor extends ParameterHandler {
    public final int kind;
    public final ParameterHandler delegate;

    public ArrayOrIterableVisitor(ParameterHandler delegate, int i) {
        super();
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    public final void visit(VisitContext context, Object obj) {
        int i = this.kind;
        ParameterHandler flowUtils = this.delegate;
        switch (i) {
            case 0:
                Iterable iterable = (Iterable) obj;
                if (iterable == null) {
                    return;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    flowUtils.visit(context, it.next());
                }
                return;
            default:
                if (obj != null) {
                    // Reflective Array access accepts both object and primitive arrays and boxes
                    // primitive elements. A value that is not an array throws
                    // IllegalArgumentException, and null elements are passed to the delegate as
                    // they are.
                    int length = Array.getLength(obj);
                    for (int i2 = 0; i2 < length; i2++) {
                        flowUtils.visit(context, Array.get(obj, i2));
                    }
                    return;
                }
                return;
        }
    }
}
