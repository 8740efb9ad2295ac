/*
 * Combines java.util.List with Kotlin's KMappedMarker and declares no members of its own.
 */
package unnamed;

import java.util.List;

public interface ExtendedList extends List, kotlin.jvm.internal.markers.KMappedMarker {
}
