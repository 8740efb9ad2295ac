package unnamed

/** The source a metadata provider names ([MetadataProvider.getSource]); nothing reads a member of it. */
interface SourceInfo

/** An event a metadata source is handed ([MetadataSource.handleEvent]); nothing reads a member of it. */
interface EventData

/** The reader handed with an event to a metadata source; nothing reads a member of it. */
interface EventReader

/** The shared empty metadata source that [MetadataSource.EMPTY] holds; nothing reads a member of it. */
class EmptyMetadataSource
