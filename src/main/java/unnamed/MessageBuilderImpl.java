/*
 * Concrete builder over a GeneratedMessage. clone delegates to copyBuilder, and the default
 * instance comes from the inherited defaultInstance field.
 */
package unnamed;

public final class MessageBuilderImpl extends LiteMessageBuilder implements MessageOrBuilder {
    @Override
    public final GeneratedMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public MessageBuilderImpl(GeneratedMessage message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
