/*
 * kotlinx.serialization serializer for UserPaymentConfig with one element, yearly_offer, holding a
 * nullable YearlyOffer written through YearlyOfferSerializer. The descriptor is built once in the
 * static block and shared by all calls. deserialize records in a bit mask whether the element was
 * seen and passes that mask to the UserPaymentConfig constructor.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

public final class UserPaymentConfigSerializer implements GeneratedSerializer {
  public static final UserPaymentConfigSerializer INSTANCE;
  @NotNull
  private static final SerialDescriptor descriptor;

  static {
    UserPaymentConfigSerializer instance = new UserPaymentConfigSerializer();
    INSTANCE = instance;
    PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.briroto.video.model.offer.UserPaymentConfig", instance, 1);
    // false marks the element as not optional in the descriptor.
    generatedDescriptor.addElement("yearly_offer", false);
    descriptor = generatedDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(YearlyOfferSerializer.INSTANCE)};
  }

  @Override
  public final Object deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = this.getDescriptor();
    CompositeDecoder structure = decoder.beginStructure(serialDescriptor);
    boolean reading = true;
    YearlyOffer yearlyOffer = null;
    byte readMask = 0;

    int index;
    Object result;
    label33: {
      while (reading) {
        // A return of -1, CompositeDecoder.DECODE_DONE, means no elements remain and ends the
        // loop.
        index = structure.decodeElementIndex(serialDescriptor);
        if (index != -1) {
          if (index == 0) {
            // The earlier value is passed as the previous value, and if the key repeats, the last
            // decode wins. For example, input with yearly_offer gives mask 1, while input without
            // it gives mask 0 and a null offer.
            yearlyOffer = (YearlyOffer)structure.decodeNullableSerializableElement(serialDescriptor, 0, YearlyOfferSerializer.INSTANCE, yearlyOffer);
            readMask = 1;
            continue;
          }

          // Any other index goes to throwUnknownField, and the method returns null without calling
          // endStructure.
          UnknownFieldHandler.throwUnknownField(index);
          result = null;
          break label33;
        }

        reading = false;
      }

      structure.endStructure(serialDescriptor);
      result = new UserPaymentConfig(readMask, yearlyOffer);
    }

    return result;
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(Encoder encoder, Object o) {
    UserPaymentConfig config = (UserPaymentConfig)o;
    config.getClass();
    SerialDescriptor serialDescriptor = this.getDescriptor();
    CompositeEncoder structure = encoder.beginStructure(serialDescriptor);
    // The element is always handed to the encoder, even when yearlyOffer is null.
    structure.encodeNullableSerializableElement(serialDescriptor, 0, YearlyOfferSerializer.INSTANCE, config.yearlyOffer);
    structure.endStructure(serialDescriptor);
  }
}
