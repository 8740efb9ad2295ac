// Stand-in names of the lazy layouts' item scope (androidx.compose.foundation.lazy.LazyItemScope, which extends them) as the Java-form lambdas cast their receiver.
package unnamed

/** A lazy list item's scope. */
interface ItemScope

/** A lazy list item's scope, as the list's items call their content. */
interface ListItemScope

/** An indexed lazy item's scope. */
interface SlotItem
