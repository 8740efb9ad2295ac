package unnamed;

import java.io.IOException;

/**
 * Adapts StringBuilder values to JSON strings, with JSON null mapped to Java null in both
 * directions.
 */
public class StringTypeAdapter extends JsonTypeAdapter {

    @Override
    public final Object read(w24 reader) {
        // token 9 is a null value: consume it and return null
        if (reader.a0() == 9) {
            reader.W();
            return null;
        }
        return new StringBuilder(reader.Y());
    }

    @Override
    public final void write(m34 writer, Object object) throws IOException {
        StringBuilder value = (StringBuilder) object;
        writer.U(value == null ? null : value.toString());
    }
}
