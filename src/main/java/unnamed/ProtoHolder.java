/*
 * Builder subclass that hands the given message to its superclass constructor.
 */
package unnamed;

public final class ProtoHolder extends LiteMessageBuilder {
    public ProtoHolder(GeneratedMessage protoBase) {
        super(protoBase);
    }
}
