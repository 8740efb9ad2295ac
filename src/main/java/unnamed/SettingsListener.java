/*
 * Listener whose update callbacks default to doing nothing; implementors supply handler creation
 * and option copies.
 */
package unnamed;

public interface SettingsListener {
	default void onUpdate(SubtitleFactory value) {}

	default void onEnabledChanged(boolean enabled) {}

	default void onProgress(int progress) {}

	MediaSourceBuilder.Source createHandler(MediaEntry options);

	SettingsListener withOptions(LoadPolicy userOptions);
}
