// Stand-in for protobuf-lite's generated-message base: a small base over protobuf-javalite's ByteString and coded streams.
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The generated messages answer {@link #dynamicMethod(int)} with their parts: 1 whether it is
 * initialized, 3 its message info, 4 a new instance, 5 a new builder, 6 the default instance, 7 the
 * parser. The message info names the fields in the order of their numbers (1, 2, ...), each message
 * or list field's class right after its name; where the names are not given, the fields are kept as
 * unknown bytes, so that what is parsed is written back whole.
 */
public abstract class GeneratedMessage {
   public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
   public static final int BUILD_MESSAGE_INFO = 3;
   public static final int NEW_MUTABLE_INSTANCE = 4;
   public static final int NEW_BUILDER = 5;
   public static final int GET_DEFAULT_INSTANCE = 6;
   public static final int GET_PARSER = 7;

   private static final Map<Class<?>, GeneratedMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

   /** Fields that the schema does not name, as read. */
   UnknownFields unknownFields = UnknownFields.EMPTY;
   boolean isMutable = true;

   public abstract Object dynamicMethod(int method);

   public static void registerDefaultInstance(Class<?> type, GeneratedMessage instance) {
      instance.isMutable = false;
      DEFAULT_INSTANCES.put(type, instance);
   }

   static GeneratedMessage defaultInstanceOf(Class<?> type) {
      GeneratedMessage instance = DEFAULT_INSTANCES.get(type);
      if (instance == null) {
         try {
            Class.forName(type.getName(), true, type.getClassLoader());
         } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
         }
         instance = DEFAULT_INSTANCES.get(type);
      }
      if (instance == null) {
         throw new IllegalStateException("No default instance for " + type.getName());
      }
      return instance;
   }

   public final Object createBuilder() {
      return dynamicMethod(NEW_BUILDER);
   }

   public final MessageParser getParserForType() {
      return (MessageParser) dynamicMethod(GET_PARSER);
   }

   public final GeneratedMessage getDefaultInstanceForType() {
      return (GeneratedMessage) dynamicMethod(GET_DEFAULT_INSTANCE);
   }

   final GeneratedMessage newMutableInstance() {
      return (GeneratedMessage) dynamicMethod(NEW_MUTABLE_INSTANCE);
   }

   public static GeneratedMessage parseMessage(GeneratedMessage defaultInstance, ByteString data, ExtensionRegistryHolder registry) {
      return defaultInstance.getParserForType().parseFrom(data, registry);
   }

   /** Reads a message of the default instance's type from the input; its required fields are checked by checkInitialized. */
   public static GeneratedMessage parsePartial(GeneratedMessage defaultInstance, CodedInputStream input, ExtensionRegistryHolder registry) throws InvalidProtocolBufferException {
      GeneratedMessage message = defaultInstance.newMutableInstance();
      try {
         message.mergeFrom(input);
      } catch (InvalidProtocolBufferException e) {
         throw e;
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e);
      }
      message.makeImmutable();
      return message;
   }

   public static void checkInitialized(GeneratedMessage message) throws InvalidProtocolBufferException {
      if (((Byte) message.dynamicMethod(GET_MEMOIZED_IS_INITIALIZED)) != 1) {
         throw new InvalidProtocolBufferException("Message was missing required fields.");
      }
   }

   public static GeneratedMessage parseBytes(GeneratedMessage defaultInstance, byte[] data, ExtensionRegistryHolder registry) {
      return parseMessage(defaultInstance, ByteString.copyFrom(data), registry);
   }

   public final ByteString toByteString() {
      return ByteString.copyFrom(toByteArray());
   }

   public final byte[] toByteArray() {
      try {
         ByteArrayOutputStream bytes = new ByteArrayOutputStream();
         CodedOutputStream output = CodedOutputStream.newInstance(bytes);
         writeTo(output);
         output.flush();
         return bytes.toByteArray();
      } catch (IOException e) {
         throw new IllegalStateException(e);
      }
   }

   /** Copies every field of this message into a new mutable instance. */
   final GeneratedMessage mutableCopy() {
      GeneratedMessage copy = newMutableInstance();
      try {
         for (Class<?> type = getClass(); type != GeneratedMessage.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
               if (Modifier.isStatic(field.getModifiers())) continue;
               field.setAccessible(true);
               Object value = field.get(this);
               if (value instanceof ProtobufList) {
                  value = ProtoLists.mutableCopy((ProtobufList) value);
               }
               field.set(copy, value);
            }
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
      copy.unknownFields = unknownFields.isMutable ? unknownFields.mutableCopy() : unknownFields;
      return copy;
   }

   final void makeImmutable() {
      isMutable = false;
      unknownFields.isMutable = false;
      try {
         for (Field field : schema()) {
            if (field == null) continue;
            Object value = field.get(this);
            if (value instanceof ProtoListBase) {
               ((ProtoListBase) value).isMutable = false;
            }
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }

   /** The fields by number (index 0 is field 1); null where the message info gives no name. */
   final Field[] schema() {
      MessageInfo info = (MessageInfo) dynamicMethod(BUILD_MESSAGE_INFO);
      Object[] objects = info.objects;
      java.util.ArrayList<Field> fields = new java.util.ArrayList<>();
      for (Object object : objects) {
         if (!(object instanceof String)) continue;
         String name = (String) object;
         fields.add(name.isEmpty() ? null : findField(name));
      }
      return fields.toArray(new Field[0]);
   }

   /** The class named right after a field's name in the message info, if any. */
   final Class<?> elementType(String name) {
      Object[] objects = ((MessageInfo) dynamicMethod(BUILD_MESSAGE_INFO)).objects;
      for (int i = 0; i + 1 < objects.length; i++) {
         if (name.equals(objects[i]) && objects[i + 1] instanceof Class) {
            return (Class<?>) objects[i + 1];
         }
      }
      return null;
   }

   private Field findField(String name) {
      for (Class<?> type = getClass(); type != GeneratedMessage.class; type = type.getSuperclass()) {
         try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
         } catch (NoSuchFieldException ignored) {
         }
      }
      return null;
   }

   public void writeTo(CodedOutputStream output) throws IOException {
      Field[] fields = schema();
      try {
         for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) writeField(output, i + 1, fields[i].get(this));
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
      unknownFields.writeTo(output);
   }

   private static void writeField(CodedOutputStream output, int number, Object value) throws IOException {
      if (value instanceof List) {
         // Each list element goes out under its own tag and is never packed, unlike protobuf-lite
         // writing a proto3 repeated numeric field, which packs the values into one
         // length-delimited run.
         for (Object element : (List<?>) value) writeValue(output, number, element, true);
      } else {
         writeValue(output, number, value, false);
      }
   }

   private static void writeValue(CodedOutputStream output, int number, Object value, boolean always) throws IOException {
      if (value instanceof Integer) {
         if (always || (Integer) value != 0) output.writeInt32(number, (Integer) value);
      } else if (value instanceof Long) {
         if (always || (Long) value != 0L) output.writeInt64(number, (Long) value);
      } else if (value instanceof Boolean) {
         if (always || (Boolean) value) output.writeBool(number, (Boolean) value);
      } else if (value instanceof Float) {
         if (always || (Float) value != 0f) output.writeFloat(number, (Float) value);
      } else if (value instanceof Double) {
         if (always || (Double) value != 0d) output.writeDouble(number, (Double) value);
      } else if (value instanceof String) {
         if (always || !((String) value).isEmpty()) output.writeString(number, (String) value);
      } else if (value instanceof ByteString) {
         if (always || !((ByteString) value).isEmpty()) output.writeBytes(number, (ByteString) value);
      } else if (value instanceof GeneratedMessage) {
         output.writeBytes(number, ((GeneratedMessage) value).toByteString());
      }
   }

   /** Reads fields from the input into this (mutable) message. */
   final void mergeFrom(CodedInputStream input) throws IOException {
      Field[] fields = schema();
      if (!unknownFields.isMutable && unknownFields != UnknownFields.EMPTY) {
         unknownFields = unknownFields.mutableCopy();
      }
      CodedInputStreamReader reader = new CodedInputStreamReader(input);
      try {
         while (reader.getFieldNumber() != Integer.MAX_VALUE) {
            int tag = reader.tag;
            int number = WireFormat.getTagFieldNumber(tag);
            Field field = number >= 1 && number <= fields.length ? fields[number - 1] : null;
            if (field == null) {
               UnknownFieldsHelper.mergeFieldFrom(0, reader, UnknownFieldsHelper.getMutableUnknownFields(this));
            } else {
               readField(input, field, tag);
            }
         }
      } catch (IllegalAccessException e) {
         throw new IllegalStateException(e);
      }
   }

   @SuppressWarnings("unchecked")
   private void readField(CodedInputStream input, Field field, int tag) throws IOException, IllegalAccessException {
      Class<?> type = field.getType();
      if (type == int.class) {
         field.setInt(this, input.readInt32());
      } else if (type == long.class) {
         field.setLong(this, input.readInt64());
      } else if (type == boolean.class) {
         field.setBoolean(this, input.readBool());
      } else if (type == float.class) {
         field.setFloat(this, input.readFloat());
      } else if (type == double.class) {
         field.setDouble(this, input.readDouble());
      } else if (type == String.class) {
         field.set(this, input.readStringRequireUtf8());
      } else if (type == ByteString.class) {
         field.set(this, input.readBytes());
      } else if (GeneratedMessage.class.isAssignableFrom(type)) {
         // Each occurrence of a message field replaces the earlier one, whereas protobuf-lite
         // merges repeated occurrences of a singular message field into one message.
         field.set(this, readMessage(input, type));
      } else if (List.class.isAssignableFrom(type)) {
         ProtobufList list = (ProtobufList) field.get(this);
         if (!((ProtoListBase) list).isMutable) {
            list = ProtoLists.mutableCopy(list);
            field.set(this, list);
         }
         Class<?> element = elementType(field.getName());
         if (element != null && GeneratedMessage.class.isAssignableFrom(element)) {
            list.add(readMessage(input, element));
         } else if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
            list.add(input.readStringRequireUtf8());
         } else {
            list.add(input.readInt64());
         }
      } else {
         input.skipField(tag);
      }
   }

   private static GeneratedMessage readMessage(CodedInputStream input, Class<?> type) throws IOException {
      GeneratedMessage message = defaultInstanceOf(type).newMutableInstance();
      ByteString bytes = input.readBytes();
      message.mergeFrom(bytes.newCodedInput());
      message.makeImmutable();
      return message;
   }
}
