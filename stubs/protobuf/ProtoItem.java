// Stand-in for the flag message that ProtoMessage lists (a name and one value: long, bool, double, string or bytes); AppIdFactory builds it as FlagValue.
package unnamed;

import com.google.protobuf.ByteString;

public final class ProtoItem extends GeneratedMessage {
   private static final ProtoItem DEFAULT_INSTANCE = new ProtoItem();
   private static volatile MessageParser parser;
   private String name_ = "";
   private long longValue_;
   private boolean boolValue_;
   private double doubleValue_;
   private String stringValue_ = "";
   private ByteString bytesValue_ = ByteString.EMPTY;
   /** Which value is set: 0 none, then 2 to 6 in the order of the fields. */
   private int valueCase_;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoItem.class, DEFAULT_INSTANCE);
   }

   public static LiteMessageBuilder newBuilder() {
      return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public final void setName(String name) {
      name.getClass();
      this.name_ = name;
   }

   public final void setLongValue(long value) {
      clearValue();
      this.valueCase_ = 2;
      this.longValue_ = value;
   }

   public final void setBoolValue(boolean value) {
      clearValue();
      this.valueCase_ = 3;
      this.boolValue_ = value;
   }

   public final void setDoubleValue(double value) {
      clearValue();
      this.valueCase_ = 4;
      this.doubleValue_ = value;
   }

   public final void setStringValue(String value) {
      value.getClass();
      clearValue();
      this.valueCase_ = 5;
      this.stringValue_ = value;
   }

   public final void setBytesValue(ByteString value) {
      value.getClass();
      clearValue();
      this.valueCase_ = 6;
      this.bytesValue_ = value;
   }

   private void clearValue() {
      this.longValue_ = 0L;
      this.boolValue_ = false;
      this.doubleValue_ = 0d;
      this.stringValue_ = "";
      this.bytesValue_ = ByteString.EMPTY;
   }

   public final String getName() {
      return this.name_;
   }

   /**
    * A parsed item keeps case 0 here because parsing sets only the named fields, whereas
    * protobuf-lite sets the case to the member read.
    */
   public final int getValueCase() {
      return this.valueCase_;
   }

   public final long getLongValue() {
      return this.longValue_;
   }

   public final boolean getBoolValue() {
      return this.boolValue_;
   }

   public final double getDoubleValue() {
      return this.doubleValue_;
   }

   public final String getStringValue() {
      return this.stringValue_;
   }

   public final ByteString getBytesValue() {
      return this.bytesValue_;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch (method) {
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case BUILD_MESSAGE_INFO:
            // Value fields are written only when non-zero or non-empty, so a set 0, false, 0.0, ""
            // or empty bytes is dropped, unlike a oneof member, which protobuf writes whenever its
            // case is set.
            return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "longValue_", "boolValue_", "doubleValue_", "stringValue_", "bytesValue_"});
         case NEW_MUTABLE_INSTANCE:
            return new ProtoItem();
         case NEW_BUILDER:
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            MessageParser current = parser;
            if (current == null) {
               synchronized (ProtoItem.class) {
                  current = parser;
                  if (current == null) {
                     current = new DefaultParser(DEFAULT_INSTANCE);
                     parser = current;
                  }
               }
            }
            return current;
         default:
            throw new UnsupportedOperationException();
      }
   }
}
