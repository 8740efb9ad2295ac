package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of ConfigBundle: hands out its serializer. */
public final class ConfigBundleCompanion {
    public final KSerializer<ConfigBundle> serializer() {
        return ConfigBundleSerializer.INSTANCE;
    }
}
