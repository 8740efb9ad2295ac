package unnamed;

/** Describes where a request reads its data from. */
public interface SourceDescriptor {
}
