/*
 * Creates progressive media sources. Each createHandler call combines the media item with the
 * shared extractor provider, the wrapped data source provider, a DRM manager looked up for that
 * item, the current load error policy and a fixed loading-check interval. withOptions replaces the
 * error policy in place and returns the same factory, so only sources created afterwards use the
 * new policy.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class ProgressiveMediaSourceFactory implements SettingsListener {
    public LoadPolicy loadErrorHandlingPolicy;

    public final ExtractorProvider extractorsFactory;
    public final TaggedCallback dataSourceFactory;
    public final VariantHolder2 drmSessionManagerProvider;
    public final int continueLoadingCheckIntervalBytes;

    public ProgressiveMediaSourceFactory(ExtractorProvider extractorsFactory, DataSourceProvider dataSourceFactory) {
        TaggedCallback callback = new TaggedCallback(dataSourceFactory, 5);
        VariantHolder2 drmProvider = new VariantHolder2(22);
        LoadPolicy errorPolicy = new LoadPolicy(-1, 2);
        this.extractorsFactory = extractorsFactory;
        this.dataSourceFactory = callback;
        this.drmSessionManagerProvider = drmProvider;
        this.loadErrorHandlingPolicy = errorPolicy;
        // 1048576 bytes is 1 MiB between continue-loading checks.
        this.continueLoadingCheckIntervalBytes = 1048576;
    }

    @Override
    public final MediaSourceBuilder.Source createHandler(MediaEntry mediaItem) {
        // getClass on localConfiguration throws NullPointerException when the item has no local
        // configuration, so such items are rejected before any source is built.
        mediaItem.localConfiguration.getClass();
        DrmManager drmSessionManager = drmSessionManagerProvider.getStatus(mediaItem);
        return new ProgressiveSource(
                mediaItem,
                extractorsFactory,
                dataSourceFactory,
                drmSessionManager,
                loadErrorHandlingPolicy,
                continueLoadingCheckIntervalBytes,
                null);
    }

    @Override
    public final SettingsListener withOptions(LoadPolicy loadErrorHandlingPolicy) {
        // Guava's checkNotNull throws NullPointerException with this message on null, and the
        // previous policy stays in place.
        Preconditions.checkNotNull(
                loadErrorHandlingPolicy,
                "MediaSource.Factory#setLoadErrorHandlingPolicy no longer handles null by"
                        + " instantiating a new DefaultLoadErrorHandlingPolicy. Explicitly construct"
                        + " and pass an instance in order to retain the old behavior.");
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        return this;
    }
}
