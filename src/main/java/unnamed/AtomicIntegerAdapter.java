/*
 * Converts between JSON numbers and AtomicInteger: read wraps the next int in a new AtomicInteger,
 * and write emits the current value.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends ValueAdapter {
    @Override  // ValueAdapter
    public final Object read(JsonInput input) {
        try {
            return new AtomicInteger(input.nextInt());
        } catch(NumberFormatException e) {
            // A number that is not a valid int surfaces as ParseFailureException, not
            // NumberFormatException.
            throw new ParseFailureException(e);
        }
    }

    @Override  // ValueAdapter
    public final void write(JsonOutput output, Object value) throws IOException {
        output.value(((AtomicInteger)value).get());
    }
}
