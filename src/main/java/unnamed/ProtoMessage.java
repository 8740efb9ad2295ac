/*
 * Protobuf message holding a name, data bytes, a token, a timestamp and a repeated item list.
 * Setters record presence in bitField0 before storing the value, and addItems makes the list
 * mutable before appending. dynamicMethod answers the runtime's numbered requests for a builder, a
 * new instance, the default instance, field info or the shared parser, which is created lazily.
 * The static block registers DEFAULT_INSTANCE so it can be found by class.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class ProtoMessage extends GeneratedMessage {
   /**
    * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser to
    * other threads.
    */
   private static volatile MessageParser parser;
   private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
   /**
    * Presence bits are 1 for name, 2 for data, 4 for token and 8 for timestamp, and the item list
    * has none; after setName and setTimestamp the value is 1 | 8 = 9.
    */
   private int bitField0;
   private long timestamp;
   private String name = "";
   private ByteString data = ByteString.EMPTY;
   private String token = "";
   private ProtobufList items = ProtoArrayList.EMPTY;

   static {
      GeneratedMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
   }

   public static ProtoMessageBuilder newBuilder() {
      return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ProtoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * getClass throws NullPointerException for null, so a null argument leaves both the field and
    * its bit unchanged; setData and setToken check the same way.
    */
   public final void setName(String name) {
      name.getClass();
      this.bitField0 |= 1;
      this.name = name;
   }

   public final void setData(ByteString data) {
      data.getClass();
      this.bitField0 |= 2;
      this.data = data;
   }

   public final void setToken(String token) {
      token.getClass();
      this.bitField0 |= 4;
      this.token = token;
   }

   public final void setTimestamp(long timestamp) {
      this.bitField0 |= 8;
      this.timestamp = timestamp;
   }

   public final void addItems(ProtoItem item) {
      ProtobufList list = this.items;
      // copy the list first when it is not mutable
      if(!((ProtoListBase)list).isMutable) {
         this.items = ProtoLists.mutableCopy(list);
      }

      this.items.add(item);
   }

   /**
    * method is shifted down by one: 1 returns the byte 1, 3 the MessageInfo, 4 a new empty
    * message, 5 a builder on the default instance, 6 the default instance and 7 the parser; any
    * other value reaches throw null and raises NullPointerException.
    */
   @Override
   public final Object dynamicMethod(int method) {
      int index = method - 1;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index != 4) {
                  if(index != 5) {
                     if(index != 6) {
                        throw null;
                     }

                     // The lock is taken only while parser is still null, and the second read
                     // inside it keeps two threads from each creating a parser.
                     MessageParser current = parser;
                     if(current == null) {
                        MessageParser created;
                        synchronized(ProtoMessage.class) {
                           created = parser;
                           if(created == null) {
                              created = new DefaultParser(DEFAULT_INSTANCE);
                              parser = created;
                           }
                        }

                        return created;
                     }

                     return current;
                  }

                  return DEFAULT_INSTANCE;
               }

               return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }

            return new ProtoMessage();
         }

         Object[] fields = new Object[]{"", "", "", "", "", "", ProtoItem.class};
         ProtoMessage defaultInstance = DEFAULT_INSTANCE;
         return new MessageInfo(defaultInstance, "", fields);
      }

      return (byte)1;
   }

   public final String getName() {
      return this.name;
   }

   public final ByteString getData() {
      return this.data;
   }

   public final String getToken() {
      return this.token;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final ProtobufList getItemsList() {
      return this.items;
   }

   public final int getItemsCount() {
      return this.items.size();
   }
}
