/*
 * Visitor that flags found when a visited value is the same object as target, by identity rather
 * than equals; found never resets.
 */
package unnamed;

public final class TargetMatcher implements EntryVisitor {

    public boolean found;

    public final SearchTarget target;

    public TargetMatcher(SearchTarget target) {
        this.target = target;
    }

    @Override
    public void visit(EntryKey key, Object value) {
        if (value == target) {
            found = true;
        }
    }
}
