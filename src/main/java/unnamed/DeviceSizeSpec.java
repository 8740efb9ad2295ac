/*
 * Fixed size values, width 360, height 480 and a bottom bar height of 52, all set by the
 * constructor.
 */
package unnamed;

public final class DeviceSizeSpec {
   public final float width;
   public final float height;
   public final float bottomBarHeight;

   public DeviceSizeSpec() {
      this.width = 360.0F;
      this.height = 480.0F;
      this.bottomBarHeight = 52.0F;
   }
}
