package unnamed;

public final class MessageBuilderImpl extends AbstractMessageBuilder implements MessageOrBuilder {
    @Override
    public final GeneratedMessage2 getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public MessageBuilderImpl(GeneratedMessage2 message) {
        super(message);
    }

    /**
     * clone hands back copyBuilder's result. The default instance comes from the inherited field.
     */
    @Override
    public final Object clone() {
        return this.copyBuilder();
    }
}
