// Stand-in for Gson's JsonWriter as the decompiled adapters call it: hands on to the served Gson writer.
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class JsonOutput {
    public final JsonWriter writer;

    public JsonOutput(JsonWriter writer) {
        this.writer = writer;
    }

    public void nullValue() throws IOException {
        writer.nullValue();
    }

    public void value(long value) throws IOException {
        writer.value(value);
    }

    public void writeString(String value) throws IOException {
        writer.value(value);
    }
}
