package unnamed;

public final class ProtoMessage3 extends MessageBuilder implements MessageOrBuilder {
    public ProtoMessage3(MessageBase defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final MessageBase getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return buildClone();
    }
}
