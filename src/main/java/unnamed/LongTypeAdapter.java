/*
 * Reads and writes a nullable Long through the JSON stream. A null token maps to null in both
 * directions, and a number that nextLong cannot parse is rethrown as ParseFailureException.
 */
package unnamed;

import java.io.IOException;

public class LongTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput input) {
        // Token 9 is a JSON null.
        if (input.peek() == 9) {
            input.nextNull();
            return null;
        }
        try {
            return input.nextLong();
        } catch (NumberFormatException e) {
            throw new ParseFailureException(e);
        }
    }

    @Override
    public final void write(JsonOutput output, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            output.nullValue();
        } else {
            output.value(number.longValue());
        }
    }
}
