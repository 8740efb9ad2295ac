package unnamed;

public final class ProtoMessageBuilder extends LiteMessageBuilder {
    public ProtoMessageBuilder(LiteMessage message) {
        super(message);
    }
}
