/*
 * One class with two modes chosen by constructor. Kind 0 wraps a PatternSource and a character
 * sequence, iterates the matches its strategy finds and prints them as a bracketed comma list.
 * Kind 1 wraps a Context and a growing list of intents. Each added intent is preceded by its chain
 * of parent activities, and the list is launched as one task stack. The intent methods cast the
 * payload to a list, so they are only valid for kind 1.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable {
    /**
     * 0 means the splitter and sequence mode, 1 means the context and intent list mode.
     */
    public final int kind;
    public final Object payload;
    public final Object context;

    public TaskStackBuilder(PatternSource splitter, CharSequence sequence) {
        this.kind = 0;
        this.payload = sequence;
        this.context = splitter;
    }

    public void addIntent(Intent intent) {
        ArrayList intents = (ArrayList) this.payload;
        Context context = (Context) this.context;
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An intent without an explicit component is resolved through the package manager to
            // find its activity.
            component = intent.resolveActivity(context.getPackageManager());
        }
        if (component != null) {
            // Parents are all inserted at the same index, so each older ancestor lands before its
            // child: with [A], adding C whose parent is B, whose parent is R, gives [A,B], then
            // [A,R,B], then [A,R,B,C].
            int size = intents.size();
            try {
                Intent parentIntent = Helpers.getParentIntent(context, component);
                while (parentIntent != null) {
                    intents.add(size, parentIntent);
                    parentIntent = Helpers.getParentIntent(context, parentIntent.getComponent());
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                // A broken parent lookup logs and rethrows as an unchecked exception, leaving the
                // parents added so far in the list.
                throw new IllegalArgumentException(e);
            }
        }
        // The intent is added even when no component could be resolved, just without parents.
        intents.add(intent);
    }

    public void startActivities2() {
        ArrayList intents = (ArrayList) this.payload;
        if (intents.isEmpty()) {
            Checks.log("No intents added to TaskStackBuilder; cannot startActivities");
            return;
        }
        Intent[] intentArray = (Intent[]) intents.toArray(new Intent[0]);
        // Only the first intent gets the extra flags, and it is copied first so the stored intent
        // is left unchanged.
        intentArray[0] = new Intent(intentArray[0]).addFlags(268484608);
        ((Context) this.context).startActivities(intentArray, null);
    }

    public TaskStackBuilder(Context context) {
        this.kind = 1;
        this.payload = new ArrayList();
        this.context = context;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                PatternSource splitter = (PatternSource) this.context;
                // Each call asks the strategy for a fresh iterator over the sequence.
                return splitter.strategy.findAll(splitter, (CharSequence) this.payload);
            default:
                return ((ArrayList) this.payload).iterator();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                Joiner joiner = Joiner.on(", ");
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                // The matches are found again each time toString is called.
                joiner.appendTo(sb, iterator());
                return sb.append(']').toString();
            default:
                return super.toString();
        }
    }
}
