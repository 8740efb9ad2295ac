package unnamed;

/**
 * Implementers must supply only createHandler and withOptions; the three update callbacks default
 * to doing nothing.
 */
public interface SettingsListener {
	default void onUpdate(SettingsValue value) {}

	default void onEnabledChanged(boolean enabled) {}

	default void onProgress(int progress) {}

	SettingsHandler createHandler(HandlerConfig options);

	SettingsListener withOptions(HandlerOptions userOptions);
}
