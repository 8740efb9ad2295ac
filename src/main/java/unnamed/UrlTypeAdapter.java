/*
 * Converts between URL values and JSON strings. Reading returns null for a null token or the text
 * "null", and otherwise parses the string; writing emits the external form, or null.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class UrlTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput reader) throws MalformedURLException {
        if (reader.peekToken() == 9) {
            reader.skipNull();
            return null;
        }
        String s = reader.readString();
        if (s.equals("null")) {
            return null;
        }
        // Text that cannot be parsed, such as text with no known protocol, throws
        // MalformedURLException.
        return new URL(s);
    }

    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        URL url = (URL) value;
        writer.writeString(url == null ? null : url.toExternalForm());
    }
}
