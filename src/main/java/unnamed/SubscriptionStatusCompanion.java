package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of SubscriptionState2: hands out its serializer. */
public final class SubscriptionStatusCompanion {
    public final KSerializer<SubscriptionState2> serializer() {
        return SubscriptionStatusSerializer.INSTANCE;
    }
}
