/*
 * Converts plain Java and Kotlin values into kotlinx.serialization JSON trees and fills
 * JsonObjectBuilder instances. toJsonElement walks maps, object arrays, collections, pairs,
 * triples and map entries recursively, keeping any child that is already a JsonElement. Every
 * other leaf goes to a built-in serializer, looked up by class in a table that the static
 * initializer builds once. A leaf whose class has no entry becomes JSON null. The two builder
 * helpers copy an existing object's entries and write a string field with a fallback literal.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import kotlin.reflect.KClass;

import kotlinx.serialization.internal.DoubleSerializer;

import kotlinx.serialization.internal.FloatSerializer;

import kotlinx.serialization.internal.LongSerializer;

import kotlinx.serialization.internal.BooleanSerializer;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.DoubleArraySerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.internal.TreeJsonEncoderKt;
import com.segment.analytics.kotlin.core.utilities.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly and is used
 * through its class name.
 */
public abstract class JsonValues {
    /**
     * Shared Json configuration obtained from JsonUtils.getEncodeDefaultsJson; toJsonElement below
     * does not read it.
     */
    public static final Json primarySerializer = JsonUtils.getEncodeDefaultsJson();
    /**
     * Lenient Json configuration from JsonUtils.getLenientJson, exposed alongside the one above
     * for callers.
     */
    public static final Json secondarySerializer = JsonUtils.getLenientJson();
    /**
     * Table from KClass key to KSerializer, assigned once in the static block and read by
     * toJsonElement. A lookup hits only when ClassRefFactory.of(obj.getClass()) returns a key
     * equal to one stored here.
     */
    public static final Map serializersByClass;

    // Built-in serializers keyed by class, used as the fallback in toJsonElement.
    static {
        // The length must equal the highest index used plus one (21 + 1 = 22). Adding a type
        // without growing the array throws ArrayIndexOutOfBoundsException during class
        // initialization, which surfaces as ExceptionInInitializerError.
        Pair[] pairs = new Pair[22];
        KClass stringClass = ClassRefFactory.of(String.class);
        BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        pairs[0] = new Pair(stringClass, StringSerializer.INSTANCE);
        KClass charClass = ClassRefFactory.of(char.class);
        kotlin.jvm.internal.CharCompanionObject.INSTANCE.getClass();
        pairs[1] = new Pair(charClass, CharSerializer.INSTANCE);
        pairs[2] = new Pair(ClassRefFactory.of(char[].class), CharArraySerializer.INSTANCE);
        KClass doubleClass = ClassRefFactory.of(double.class);
        kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getClass();
        pairs[3] = new Pair(doubleClass, DoubleSerializer.INSTANCE);
        pairs[4] = new Pair(ClassRefFactory.of(double[].class), DoubleArraySerializer.INSTANCE);
        KClass floatClass = ClassRefFactory.of(float.class);
        BuiltinSerializersKt.serializer(kotlin.jvm.internal.FloatCompanionObject.INSTANCE);
        pairs[5] = new Pair(floatClass, FloatSerializer.INSTANCE);
        pairs[6] = new Pair(ClassRefFactory.of(float[].class), FloatArraySerializer.INSTANCE);
        KClass longClass = ClassRefFactory.of(long.class);
        kotlin.jvm.internal.LongCompanionObject.INSTANCE.getClass();
        pairs[7] = new Pair(longClass, LongSerializer.INSTANCE);
        pairs[8] = new Pair(ClassRefFactory.of(long[].class), LongArraySerializer.INSTANCE);
        KClass intClass = ClassRefFactory.of(int.class);
        kotlin.jvm.internal.IntCompanionObject.INSTANCE.getClass();
        pairs[9] = new Pair(intClass, IntSerializer.INSTANCE);
        pairs[10] = new Pair(ClassRefFactory.of(int[].class), IntArraySerializer.INSTANCE);
        KClass shortClass = ClassRefFactory.of(short.class);
        kotlin.jvm.internal.ShortCompanionObject.INSTANCE.getClass();
        pairs[11] = new Pair(shortClass, ShortSerializer.INSTANCE);
        pairs[12] = new Pair(ClassRefFactory.of(short[].class), ShortArraySerializer.INSTANCE);
        KClass byteClass = ClassRefFactory.of(byte.class);
        kotlin.jvm.internal.ByteCompanionObject.INSTANCE.getClass();
        pairs[13] = new Pair(byteClass, ByteSerializer.INSTANCE);
        pairs[14] = new Pair(ClassRefFactory.of(byte[].class), ByteArraySerializer.INSTANCE);
        KClass booleanClass = ClassRefFactory.of(boolean.class);
        kotlin.jvm.internal.BooleanCompanionObject.INSTANCE.getClass();
        pairs[15] = new Pair(booleanClass, BooleanSerializer.INSTANCE);
        pairs[16] = new Pair(ClassRefFactory.of(boolean[].class), BooleanArraySerializer.INSTANCE);
        KClass unitClass = ClassRefFactory.of(Unit.class);
        Unit.INSTANCE.getClass();
        pairs[17] = new Pair(unitClass, UnitSerializer.INSTANCE);
        KClass unsignedIntClass = ClassRefFactory.of(kotlin.UInt.class);
        kotlin.UInt.Companion.getClass();
        pairs[18] = new Pair(unsignedIntClass, UIntSerializer.INSTANCE);
        KClass hashingClass = ClassRefFactory.of(kotlin.UShort.class);
        kotlin.UShort.Companion.getClass();
        pairs[19] = new Pair(hashingClass, UShortSerializer.INSTANCE);
        KClass unsignedLongClass = ClassRefFactory.of(kotlin.ULong.class);
        kotlin.ULong.Companion.getClass();
        pairs[20] = new Pair(unsignedLongClass, ULongSerializer.INSTANCE);
        KClass unsignedByteClass = ClassRefFactory.of(kotlin.UByte.class);
        kotlin.UByte.Companion.getClass();
        pairs[21] = new Pair(unsignedByteClass, UByteSerializer.INSTANCE);
        // PairsToMap.mapOf turns the pairs into the lookup table; each key appears once, so the
        // order of the pairs does not affect which serializer a lookup finds.
        serializersByClass = PairsToMap.mapOf(pairs);
    }

    /**
     * Copies every entry of jsonObject into builder in the object's iteration order. A key already
     * present in builder is replaced by the JsonObjectBuilder put.
     */
    public static final void putAllEntries(JsonObjectBuilder builder, JsonObject jsonObject) {
        // Throws NullPointerException when jsonObject is null, before the builder is touched.
        jsonObject.getClass();
        for (Map.Entry entry : jsonObject.entrySet()) {
            builder.put((String) entry.getKey(), (JsonElement) entry.getValue());
        }
    }

    /**
     * Always writes a string value, never JSON null. Null or empty input stores the literal text
     * "undefined", so key "name" with "" gives "name":"undefined". A StringBuilder holding "ab"
     * gives "name":"ab" through toString.
     */
    public static final void putStringOrUndefined(JsonObjectBuilder builder, String key, CharSequence sequence) {
        if (sequence != null && sequence.length() != 0) {
            JsonElementBuildersKt.put(builder, key, sequence.toString());
        } else {
            JsonElementBuildersKt.put(builder, key, "undefined");
        }
    }

    /**
     * Recursive converter in which the order of type tests decides the output shape. A Map is
     * turned into an object before the Collection test can see it, and anything that matches no
     * test falls through to the serializer table at the end.
     */
    public static final JsonElement toJsonElement(Object obj) {
        // A null argument throws NullPointerException here. Children go through this same method,
        // so a null value inside a map, array, collection, pair, triple or entry also fails the
        // whole conversion.
        obj.getClass();
        if (obj instanceof Map) {
            Map map = (Map) obj;
            // LinkedHashMap keeps the source map's iteration order as the key order of the
            // resulting JSON object.
            Map linkedHashMap = new LinkedHashMap();
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                // Keys are cast, not converted, so a map with a non-String key throws
                // ClassCastException.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Existing JSON elements are stored unchanged. A JsonPrimitive has no table entry,
                // so converting it again would turn it into JsonNull.
                if (value instanceof JsonElement) {
                    JsonElement jsonElement = (JsonElement) value;
                    linkedHashMap.put(key, jsonElement);
                } else {
                    JsonElement element = toJsonElement(value);
                    element.getClass();
                    linkedHashMap.put(key, element);
                }
            }
            return new JsonObject(linkedHashMap);
        }
        // Only arrays of reference types match this branch. Primitive arrays such as int[] or
        // char[] skip it and are encoded whole through their array serializers in the table.
        if (obj instanceof Object[]) {
            Object[] array = (Object[]) obj;
            ArrayList arrayList = new ArrayList();
            for (Object item : array) {
                if (item instanceof JsonElement) {
                    arrayList.add((JsonElement) item);
                } else {
                    JsonElement element = toJsonElement(item);
                    element.getClass();
                    arrayList.add(element);
                }
            }
            return new JsonArray(arrayList);
        }
        // Lists, sets and other collections become JSON arrays in their iteration order, with the
        // same pass-through rule for items that are already JsonElements.
        if (obj instanceof Collection) {
            Collection<Object> collection = (Collection) obj;
            ArrayList arrayList = new ArrayList();
            for (Object item : collection) {
                if (item instanceof JsonElement) {
                    arrayList.add((JsonElement) item);
                } else {
                    JsonElement element = toJsonElement(item);
                    element.getClass();
                    arrayList.add(element);
                }
            }
            return new JsonArray(arrayList);
        }
        // A Pair becomes an object with the fields first and second. For example, Pair("a", 1)
        // gives {"first":"a","second":1} when both leaves have table entries.
        if (obj instanceof Pair) {
            Pair pair = (Pair) obj;
            JsonElement first = toJsonElement(pair.getFirst());
            JsonElement second = toJsonElement(pair.getSecond());
            Map linkedHashMap = new LinkedHashMap();
            first.getClass();
            linkedHashMap.put("first", first);
            second.getClass();
            linkedHashMap.put("second", second);
            return new JsonObject(linkedHashMap);
        }
        // A Triple follows the Pair rule and adds a third field.
        if (obj instanceof kotlin.Triple) {
            kotlin.Triple tripleValue = (kotlin.Triple) obj;
            JsonElement first = toJsonElement(tripleValue.getFirst());
            JsonElement second = toJsonElement(tripleValue.getSecond());
            JsonElement third = toJsonElement(tripleValue.getThird());
            Map linkedHashMap = new LinkedHashMap();
            first.getClass();
            linkedHashMap.put("first", first);
            second.getClass();
            linkedHashMap.put("second", second);
            third.getClass();
            linkedHashMap.put("third", third);
            return new JsonObject(linkedHashMap);
        }
        // Tested after Map, so only standalone entries reach this branch. Unlike the Map branch,
        // the key is converted recursively, so non-String keys work: an entry 1 to "x" gives
        // {"key":1,"value":"x"} when both leaves resolve.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            JsonElement key = toJsonElement(entry.getKey());
            JsonElement value = toJsonElement(entry.getValue());
            Map linkedHashMap = new LinkedHashMap();
            key.getClass();
            linkedHashMap.put("key", key);
            value.getClass();
            linkedHashMap.put("value", value);
            return new JsonObject(linkedHashMap);
        }
        // Fallback for leaves: the runtime class is turned into a KClass and looked up in
        // serializersByClass.
        KClass kClass = ClassRefFactory.of(obj.getClass());
        KSerializer kSerializer = (KSerializer) serializersByClass.get(kClass);
        KSerializer serializer = kSerializer instanceof KSerializer ? kSerializer : null;
        // A class with no table entry, such as a custom data class, yields JSON null instead of an
        // exception, so the value is lost without an error.
        if (serializer == null) {
            return JsonNull.INSTANCE;
        }
        // Encoding uses JsonFormats.DEFAULT rather than primarySerializer or secondarySerializer.
        Json jsonFormat = JsonFormats.DEFAULT;
        // writeJson encodes obj through the serializer into an in-memory tree rather than a
        // string; for example, the String "hi" becomes the JsonPrimitive "hi".
        return TreeJsonEncoderKt.writeJson(jsonFormat, obj, serializer);
    }
}
