// Stand-in for the builder of the Play services settings message SettingsMessage (protobuf-lite, renamed).
package unnamed;

public final class SettingsMessageBuilder extends LiteMessageBuilder {
    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
