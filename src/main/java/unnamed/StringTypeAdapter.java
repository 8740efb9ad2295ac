/*
 * Reads a JSON string into a new StringBuilder and writes a StringBuilder back as its string. A
 * JSON null becomes a null StringBuilder and back in both directions.
 */
package unnamed;

import java.io.IOException;

public class StringTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonInput reader) {
        // token 9 is a null value: consume it and return null
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        return new StringBuilder(reader.readString());
    }

    @Override
    public final void write(JsonOutput writer, Object object) throws IOException {
        StringBuilder value = (StringBuilder) object;
        writer.writeString(value == null ? null : value.toString());
    }
}
