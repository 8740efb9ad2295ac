/*
 * Converts a list of float pairs to and from JSON as an array of two-element arrays. The static
 * block builds a descriptor of a list of kotlin.Pair whose first and second elements are floats.
 * deserialize reads a JsonArray and turns each inner array into a Pair. serialize does the reverse
 * with JsonArray and JsonPrimitive values. The two methods are symmetric, so [[0.5,1.5]] and a
 * one-Pair list map to each other.
 */
package unnamed;

import kotlinx.serialization.internal.FloatSerializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

public final class FloatRangeListSerializer implements KSerializer {

   public static final FloatRangeListSerializer INSTANCE;
   public static final SerialDescriptor descriptor;

   static {
      FloatRangeListSerializer serializer = new FloatRangeListSerializer();
      INSTANCE = serializer;
      BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE);
      KSerializer element = FloatSerializer.INSTANCE;
      SerialDescriptor[] typeParameters = new SerialDescriptor[0];
      if (!StringsKt.isBlank("kotlin.Pair")) {
         // Both elements use the float descriptor and are marked not optional, so the descriptor
         // expects both halves of every pair.
         SerialDescriptor pairDescriptor = SerialDescriptorsKt.buildClassSerialDescriptor("kotlin.Pair", typeParameters, builder -> {
            builder.element("first", element.getDescriptor(), CollectionsKt.emptyList(), false);
            builder.element("second", element.getDescriptor(), CollectionsKt.emptyList(), false);
            return Unit.INSTANCE;
         });
         descriptor = SerialDescriptorsKt.listSerialDescriptor(pairDescriptor);
      } else {
         Checks.fail("Blank serial names are prohibited");
         throw null;
      }
   }

   @Override
   public Object deserialize(Decoder decoder) {
      // The whole value is read in one step as a JsonArray rather than element by element through
      // a structure decoder.
      JsonArray array = (JsonArray) decoder.decodeSerializableValue((KSerializer) JsonArray.Companion.serializer());
      // The result list is presized from the array's size, or 10 when no size is available.
      ArrayList ranges = new ArrayList(CollectionUtils.sizeOrDefault(array, 10));
      Iterator iterator = ((List) array).iterator();

      while (iterator.hasNext()) {
         JsonElement element = (JsonElement) iterator.next();
         // Each element must itself be an array with at least two items. Items past index 1 are
         // ignored, so [2, 3, 9] gives Pair(2.0, 3.0).
         Float start = JsonUtils.asFloat(JsonUtils.asPrimitive(JsonUtils.asArray(element).get(0)));
         Float end = JsonUtils.asFloat(JsonUtils.asPrimitive(JsonUtils.asArray(element).get(1)));
         if (start != null && end != null) {
            ranges.add(new Pair(start, end));
         } else {
            // If either bound converts to null, the whole decode fails with "Invalid range
            // format"; ranges already collected are not returned.
            Checks.fail("Invalid range format");
            return null;
         }
      }

      return ranges;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The value must be a List of Pairs whose halves are Numbers; anything else throws
      // ClassCastException.
      Iterable ranges = (List) value;
      ArrayList arrays = new ArrayList(CollectionUtils.sizeOrDefault(ranges, 10));
      Iterator iterator = ranges.iterator();

      while (iterator.hasNext()) {
         Pair pair = (Pair) iterator.next();
         arrays.add(new JsonArray(IterableUtils.listOf(new JsonPrimitive[]{JsonUtils.fromNumber((Number) pair.getFirst()),
                 JsonUtils.fromNumber((Number) pair.getSecond())})));
      }

      JsonArray array = new JsonArray(arrays);
      encoder.encodeSerializableValue((KSerializer) JsonArray.Companion.serializer(), array);
   }

}
