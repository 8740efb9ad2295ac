/*
 * Thin subclass that passes its map straight to the vh1 base constructor.
 */
package unnamed;

import java.util.Map;

public final class MapBundle extends ads_mobile_sdk.vh1 {
    public MapBundle(Map map) {
        super(map);
    }
}
