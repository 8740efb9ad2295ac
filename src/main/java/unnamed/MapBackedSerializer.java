/*
 * Passes the given map to the ads_mobile_sdk.vh1 constructor and adds no behaviour of its own.
 */
package unnamed;

import java.util.Map;

public final class MapBackedSerializer extends ads_mobile_sdk.vh1 {
    public MapBackedSerializer(Map map) {
        super(map);
    }
}
