/*
 * Builder that only hands the given message to LiteMessageBuilder.
 */
package unnamed;

public final class ProtoMessageBuilder extends LiteMessageBuilder {
    public ProtoMessageBuilder(GeneratedMessage message) {
        super(message);
    }
}
