/*
 * Immutable holder that passes along one JsonSettings value, fixed at construction.
 */
package unnamed;

public final class ConfigHolder2 {

    public final JsonSettings config;

    public ConfigHolder2(JsonSettings config) {
        this.config = config;
    }

}
