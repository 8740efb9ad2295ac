/*
 * Holds one shared bridge built from the webkit provider's converter when the class loads.
 */
package unnamed;

public abstract class WebViewCompat2 {
   public static final ServiceBridge converter = new ServiceBridge(WebkitProvider.INSTANCE.getWebkitToCompatConverter());
}
