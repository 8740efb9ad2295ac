/*
 * Optional hooks whose defaults ignore the output and return null metadata and payload.
 */
package unnamed;

public interface SideDataProvider {
    default void setOutput(Output output) {
    }

    default MetadataBlock getMetadata() {
        return null;
    }

    default byte[] getPayload() {
        return null;
    }
}
