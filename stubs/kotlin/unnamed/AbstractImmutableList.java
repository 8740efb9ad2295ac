// Stand-in for kotlinx.collections.immutable's persistent-list base (AbstractPersistentList), read-only part:
// a kotlin.collections.AbstractList whose subclasses give getSize and get.
package unnamed;

public abstract class AbstractImmutableList extends kotlin.collections.AbstractList<Object> {
}
