package unnamed;

public final class ConfigHolder2 extends SharedHelpers {

    public final JsonSettings config;

    public ConfigHolder2(JsonSettings config) {
        this.config = config;
    }

}
