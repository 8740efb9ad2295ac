/*
 * Encodes a rollout assignment as two named fields, rolloutId and variantId, through an
 * ObjectEncoderContext. The single INSTANCE and the static descriptors are reused on every call.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements ObjectEncoder {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // The value must also be a RolloutVariant, because both fields are read through that type;
        // otherwise encode throws ClassCastException.
        RolloutAssignment assignment = (RolloutAssignment) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        context.add(RolloutEncoder.ROLLOUT_ID, ((RolloutVariant) assignment).rolloutId);
        context.add(RolloutEncoder.VARIANT_ID, ((RolloutVariant) assignment).variantId);
    }
}
