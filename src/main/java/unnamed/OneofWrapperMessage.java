/*
 * Protobuf-lite message whose schema info lists the FirstVariant and SecondVariant classes; its
 * default instance is created and registered when the class loads.
 */
package unnamed;

public final class OneofWrapperMessage extends GeneratedMessage {
  private static final OneofWrapperMessage DEFAULT_INSTANCE;
  private Object value;
  private int tag;

  static {
    OneofWrapperMessage instance = new OneofWrapperMessage();
    DEFAULT_INSTANCE = instance;
    GeneratedMessage.registerDefaultInstance(OneofWrapperMessage.class, instance);
  }

  public OneofWrapperMessage() {
    this.tag = 0;
  }

  // Protobuf-lite operations, selected by a one-based index
  @Override
  public final Object dynamicMethod(int method) {
    switch (method - 1) {
      case 0:
        // Index 1 returns the byte 1, and indexes 3 to 6 give the schema info, a new message, a
        // builder and the default instance. Index 2 and any other value reach throw null, which
        // raises a NullPointerException.
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", FirstVariant.class, SecondVariant.class};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new OneofWrapperMessage();
      case 4:
        return new LiteMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
