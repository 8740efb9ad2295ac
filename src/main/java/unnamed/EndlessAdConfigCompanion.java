package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of EndlessAdConfig: hands out its serializer. */
public final class EndlessAdConfigCompanion {
    public final KSerializer<EndlessAdConfig> serializer() {
        return EndlessAdConfigSerializer.INSTANCE;
    }
}
