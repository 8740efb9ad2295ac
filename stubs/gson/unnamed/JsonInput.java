// Stand-in for Gson's JsonReader as the decompiled adapters call it: hands on to the served Gson reader; tokens are numbered from 1 (9 is a JSON null).
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import java.io.IOException;

/**
 * Reads go to the wrapped JsonReader, but where JsonReader throws the checked IOException, every
 * read here rethrows it as the unchecked JsonIOException.
 */
public final class JsonInput {
    public final JsonReader reader;

    public JsonInput(JsonReader reader) {
        this.reader = reader;
    }

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public int peekToken() {
        return peek();
    }

    public void nextNull() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public void skipNull() {
        nextNull();
    }

    public long nextLong() {
        try {
            return reader.nextLong();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public int nextInt() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public String readString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
