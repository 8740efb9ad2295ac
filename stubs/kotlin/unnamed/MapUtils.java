// Stand-in for kotlin.collections.MapsKt's map builders (mapOf of pairs, a read-only copy) under the decompiled code's names.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static Map mapOfPairs(Pair... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** A read-only copy that later changes to map do not reach. */
    public static Map toImmutableMap(Map map) {
        return map.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    /** A read-only view of map. */
    public static Map readOnly(Map map) {
        return Collections.unmodifiableMap(map);
    }
}
