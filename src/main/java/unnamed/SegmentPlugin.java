/*
 * A destination plugin that puts each analytics event, and each flush request, into an
 * UploadPipeline's channel without changing the event. setup must run first: it attaches to the
 * client, picks the flush rules, creates the pipeline and launches a coroutine. Until setup runs,
 * the event methods only return their input. update enables the plugin only when the settings'
 * integrations contain its key. It can also replace the pipeline's API host from this plugin's own
 * settings entry.
 */
package unnamed;

import com.segment.analytics.kotlin.core.AliasEvent;
import com.segment.analytics.kotlin.core.GroupEvent;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.Settings;
import com.segment.analytics.kotlin.core.TrackEvent;
import com.segment.analytics.kotlin.core.platform.plugins.SegmentSettings;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SegmentPlugin extends BaseDestination implements EventHandler {
    /**
     * Null until setup runs. Every event method skips the channel while it is null.
     */
    public UploadPipeline analytics;
    /**
     * Serves both as the plugin key and as the integrations entry that update decodes.
     */
    public final String pluginName = "Segment.io";
    /**
     * Holds the flush rules chosen in setup. It is empty before setup.
     */
    public List plugins = EmptyItems.INSTANCE;

    @Override // unnamed.EventHandler
    public final String key() {
        return this.pluginName;
    }

    @Override // unnamed.EventHandler
    public final TrackEvent track(TrackEvent trackEvent) {
        UploadPipeline pipeline = this.analytics;
        if (pipeline != null) {
            // The event is returned unchanged whether or not a pipeline exists.
            pipeline.channel.offer(trackEvent);
        }
        return trackEvent;
    }

    @Override // unnamed.EventHandler
    public final IdentifyEvent identify(IdentifyEvent identifyEvent) {
        UploadPipeline pipeline = this.analytics;
        if (pipeline != null) {
            pipeline.channel.offer(identifyEvent);
        }
        return identifyEvent;
    }

    @Override // unnamed.EventHandler
    public final ScreenEvent screen(ScreenEvent screenEvent) {
        UploadPipeline pipeline = this.analytics;
        if (pipeline != null) {
            pipeline.channel.offer(screenEvent);
        }
        return screenEvent;
    }

    @Override // unnamed.EventHandler
    public final GroupEvent group(GroupEvent groupEvent) {
        UploadPipeline pipeline = this.analytics;
        if (pipeline != null) {
            pipeline.channel.offer(groupEvent);
        }
        return groupEvent;
    }

    @Override // unnamed.EventHandler
    public final AliasEvent alias(AliasEvent aliasEvent) {
        UploadPipeline pipeline = this.analytics;
        if (pipeline != null) {
            pipeline.channel.offer(aliasEvent);
        }
        return aliasEvent;
    }

    @Override // unnamed.EventHandler
    public final void flush() {
        UploadPipeline pipeline = this.analytics;
        if (pipeline != null) {
            // A flush is sent as the FLUSH_SIGNAL marker through the same channel that carries
            // events.
            pipeline.channel.offer(UploadPipeline.FLUSH_SIGNAL);
        }
    }

    @Override // unnamed.EventHandler
    public final void setup(AnalyticsClient amplitude) {
        attach(amplitude);
        PluginTimeline timeline = this.timeline;
        timeline.owner = amplitude;
        CoroutineHolder coroutineHolder = amplitude.coroutineHolder;
        ClientConfig configuration = amplitude.configuration;
        List plugins;
        // With no configured rules, the defaults are a count rule at flushAt and an interval rule
        // in milliseconds. For example, flushIntervalSeconds 30 gives 30000.
        if (configuration.flushRules.isEmpty()) {
            CountFlushRule uuidPlugin = new CountFlushRule(configuration.flushAt);
            long j = configuration.flushIntervalSeconds * 1000L;
            plugins = IterableUtils.listOf(new FlushRule[]{uuidPlugin, new IntervalFlushRule(j)});
        } else {
            plugins = configuration.flushRules;
        }
        this.plugins = plugins;
        // The timeline gets a plugin that holds a reference to this destination.
        DestinationRefPlugin refPlugin = new DestinationRefPlugin();
        refPlugin.destination = destinationRef();
        timeline.add(refPlugin);
        Object companion = UploadPipeline.Companion;
        String str = configuration.apiKey;
        // The pipeline is built after this.plugins is set, because it receives that list along
        // with the API key and server host.
        this.analytics = new UploadPipeline(amplitude, this.pluginName, str, this.plugins, configuration.serverHost);
        // Starts a suspending block, given the client and this plugin, on the client's scope and
        // dispatcher.
        BlockingUtils.launch((ScopeHandle) coroutineHolder.scope, (kotlinx.coroutines.CoroutineDispatcher) coroutineHolder.dispatcher, null, new SuspendBlock(amplitude, this, null, 7), 2);
    }

    @Override // unnamed.EventHandler
    public final void update(Settings settings, int i) {
        JsonObject integrations = settings.getIntegrations();
        Object decoded = null;
        // The plugin is enabled only if the integrations contain an entry under its key.
        enabled = integrations.containsKey(key());
        SettingsUpdateAction updateAction = new SettingsUpdateAction(i, 0, settings);
        // Every plugin in the timeline is given the new settings along with i.
        this.timeline.applyToPlugins(updateAction);
        if (integrations.containsKey(key())) {
            JsonFormats.DEFAULT.getClass();
            KSerializer serializer = (KSerializer) SegmentSettings.Companion.serializer();
            JsonElement element = (JsonElement) integrations.get(this.pluginName);
            if (element != null) {
                kotlinx.serialization.json.Json json = JsonValues.primarySerializer;
                JsonObject jsonObject;
                // An entry that is not a JSON object is not decoded, so the API host stays
                // unchanged.
                if (element instanceof JsonObject) {
                    jsonObject = (JsonObject) element;
                } else {
                    jsonObject = null;
                }
                if (jsonObject != null) {
                    decoded = json.decodeFromJsonElement(serializer, jsonObject);
                }
            }
            SegmentSettings settings2 = (SegmentSettings) decoded;
            if (settings2 != null) {
                String str = settings2.getApiHost();
                // A non-null apiHost replaces the pipeline's host, but only if setup has already
                // created the pipeline.
                if (str != null) {
                    UploadPipeline pipeline = this.analytics;
                    if (pipeline != null) {
                        pipeline.apiHost = str;
                    }
                }
            }
        }
    }
}
