/*
 * Immutable holder for a request's source, two dispatchers, retry policy and optional limit. Three
 * of these are exposed through the ParamsBase getters.
 */
package unnamed;

public final class RequestParams extends ParamsBase {
    public final RequestSource source;
    public final ServiceBridge fetchDispatcher;
    public final ServiceBridge ioDispatcher;
    public final RetryPolicy retryPolicy;
    /**
     * Boxed, so null is allowed and getLimit returns it unchanged.
     */
    public final Integer limit;

    public RequestParams(RequestSource source, ServiceBridge fetchDispatcher, ServiceBridge ioDispatcher, RetryPolicy retryPolicy, Integer limit) {
        this.source = source;
        this.fetchDispatcher = fetchDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.retryPolicy = retryPolicy;
        this.limit = limit;
    }

    @Override
    public final SourceDescriptor getSource() {
        return this.source;
    }

    @Override
    public final Integer getLimit() {
        return this.limit;
    }

    @Override
    public final RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }
}
