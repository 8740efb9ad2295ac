package unnamed;

public final class ProtoHolder extends ProtoHolderBase {
    public ProtoHolder(ProtoBase protoBase) {
        super(protoBase);
    }
}
