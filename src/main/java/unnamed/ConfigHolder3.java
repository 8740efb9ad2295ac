/*
 * Holds a b04 config object given at construction and stores it unchanged.
 */
package unnamed;

public final class ConfigHolder3 {

    public final b04 config;

    public ConfigHolder3(b04 partialConfig) {
        super();
        MutationPriority mutate = MutationPriority.Default;
        this.config = partialConfig;
    }
}
