/*
 * Trace meaning no tracing: a single shared instance with a random id and the no-op span, which
 * refuses to create child traces.
 */
package unnamed;

import java.util.UUID;

public final class SkipTrace extends TraceBase {
    public static final SkipTrace SKIP_TRACE;

    static {
        // The UUID is made once when the class loads, so SKIP_TRACE's id differs from one process
        // run to the next.
        UUID uuid = UUID.randomUUID();
        SKIP_TRACE = new SkipTrace("<skip trace>", uuid, TraceIds.toText(uuid), SpanDefaults.NO_SPAN, TraceAttributes.empty());
    }

    @Override
    public final ChildTrace createChildTrace(String name, Span parentSpan, Attributes attributes) {
        // Callers must check for this trace before asking for a child, because this call always
        // throws.
        throw new IllegalStateException("Can't create child trace for no trace!");
    }

    @Override
    public final Span getRootSpan() {
        return SpanDefaults.NO_SPAN;
    }

    public SkipTrace(String name, UUID id, String idText, Span span, Attributes attributes) {
        super(name, id, idText, span, attributes);
    }
}
