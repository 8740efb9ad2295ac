// Stand-in for AndroidX core's NavUtils parent lookup as the merged TaskStackBuilder names it: the intent of an activity's declared parent.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class Helpers {
    private Helpers() {
    }

    /** The intent of the parent activity that [component] declares, or null when it declares none. */
    public static Intent getParentIntent(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        String parent = info.parentActivityName;
        if (parent == null) {
            Bundle metaData = info.metaData;
            parent = metaData == null ? null : metaData.getString("android.support.PARENT_ACTIVITY");
        }
        if (parent == null) {
            return null;
        }
        if (parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        ComponentName target = new ComponentName(component.getPackageName(), parent);
        return new Intent().setComponent(target);
    }

    // Compose foundation's lazy animated scroll (ScrollStepAction) names its two checks here too.

    /** Whether the item at [index] is in the visible range. */
    public static boolean isAtBound(LazyAnimateScrollScope scope, int index) {
        return index >= scope.getStart() && index <= scope.getEnd();
    }

    /** Whether the scroll went past the item at [index] (towards the end when [towardEnd]) without it showing. */
    public static boolean isStuck(boolean towardEnd, LazyAnimateScrollScope scope, int index) {
        return towardEnd ? scope.getStart() > index : scope.getEnd() < index;
    }
}
