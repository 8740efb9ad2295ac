package unnamed;

/** The source that a RequestParams reads from. */
public final class RequestSource implements SourceDescriptor {
}
