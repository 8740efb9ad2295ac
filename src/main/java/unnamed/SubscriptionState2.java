/*
 * Subscription states serialized through a custom serializer class, with a companion object
 * exposed as a static field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = SubscriptionStatusSerializer.class)
public enum SubscriptionState2 {
    ACTIVE,
    CANCELED,
    EXPIRED,
    GRACE_PERIOD,
    ON_HOLD,
    OTHER;

    @NotNull public static final SubscriptionStatusCompanion Companion = new SubscriptionStatusCompanion();
}
