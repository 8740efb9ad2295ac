// Stand-in for Gson's TypeAdapter under the decompiled adapters' names: reads a value from a JsonInput, writes one to a JsonOutput.
package unnamed;

import java.io.IOException;

public abstract class ValueAdapter {
    public abstract Object read(JsonInput input) throws IOException;

    public abstract void write(JsonOutput output, Object value) throws IOException;
}
