/*
 * Decodes one object from a ByteInput and fails with IOException when reading goes wrong.
 */
package unnamed;

import java.io.IOException;

public interface Reader {
    Object read(ByteInput input) throws IOException;
}
