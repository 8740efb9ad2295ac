// Stand-in for Firebase encoders' ObjectEncoderContext: where an ObjectEncoder adds each named field.
package unnamed;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
