package unnamed;

/**
 * Base of a request's parameters: where it reads from, how it retries and how many items it asks
 * for (null when unlimited).
 */
public abstract class ParamsBase {
    public abstract SourceDescriptor getSource();

    public abstract Integer getLimit();

    public abstract RetryPolicy getRetryPolicy();
}
