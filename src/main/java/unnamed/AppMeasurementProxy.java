/*
 * Declares the calls a caller uses to log events, set and read user and conditional user
 * properties, track ad unit exposure, and read the app instance ID, current screen, app ID and new
 * event IDs.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AppMeasurementProxy {
   void setConditionalUserProperty(Bundle bundle);

   void setUserProperty(String key, String value, Bundle bundle);

   void beginAdUnitExposure(String adUnitId);

   void endAdUnitExposure(String adUnitId);

   void logEvent(String origin, String name, Bundle bundle);

   List getConditionalUserProperties(String key, String value);

   int getMaxUserProperties(String origin);

   Map getUserProperties(String key, String value, boolean includeInternal);

   String getAppInstanceId();

   String getCurrentScreenName();

   String getCurrentScreenClass();

   String getGmpAppId();

   long generateEventId();
}
