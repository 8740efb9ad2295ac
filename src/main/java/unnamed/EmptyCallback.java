/*
 * Completion listener whose onDone does nothing, for callers that require a listener but need no
 * reaction.
 */
package unnamed;

public final class EmptyCallback implements CompletionListener {
    @Override
    public final void onDone() {
    }
}
