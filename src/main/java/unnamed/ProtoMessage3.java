/*
 * Builder for a GeneratedMessage whose default instance comes from the constructor, where clone
 * returns the copy made by copyBuilder.
 */
package unnamed;

public final class ProtoMessage3 extends LiteMessageBuilder implements MessageOrBuilder {
    public ProtoMessage3(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
