// Stand-in for the builder of the settings message ProtoSettings.
package unnamed;

public final class ProtoSettingsBuilder extends LiteMessageBuilder {
    public ProtoSettingsBuilder(ProtoSettings defaultInstance) {
        super(defaultInstance);
    }
}
