package unnamed

import kotlinx.serialization.KSerializer

/** The watching bonus config's serializer, by the name the gift serializers use. */
object WatchingBonusConfigSerializer : KSerializer<WatchingBonusConfig> by WatchingBonusConfig.serializer()
