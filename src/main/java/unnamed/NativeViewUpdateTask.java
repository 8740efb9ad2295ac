/*
 * Sends a JSON payload as a "setNativeViewHierarchy" event to each registered native view whose
 * tag is in this task's tag set. doInBackground turns the payload into a string, onPostExecute
 * passes it to onResult, and onResult dispatches it through UiBridge and then calls the superclass
 * onResult. Mode 0 never deduplicates and marks hierarchies with state 3. Other modes skip a
 * payload equal to the lastPayload on the shared OmidState, record new payloads there, and mark
 * hierarchies with state 2.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class NativeViewUpdateTask extends OmidPublishTask
{
   public final int mode;
   public final HashSet viewTags;
   public final JSONObject payload;
   public final long timestamp;

   public NativeViewUpdateTask(final OmidState scope, final HashSet viewTags, final JSONObject payload, final long timestamp, final int mode)
   {
      super(scope);
      this.mode = mode;
      // The tag set is copied, so later changes by the caller don't alter which views this task
      // matches.
      this.viewTags = new HashSet(viewTags);
      this.payload = payload;
      this.timestamp = timestamp;
   }

   @Override
   public final void onResult(final String result)
   {
      final long ts = this.timestamp;
      final HashSet tags = this.viewTags;
      switch(this.mode)
      {
      case 0:
      {
         final NativeViewRegistry registry = NativeViewRegistry.instance;
         if (registry != null)
         {
            for (final Iterator iterator = Collections.unmodifiableCollection(registry.views).iterator(); iterator.hasNext();)
            {
               final NativeView next = (NativeView)iterator.next();
               if (tags.contains(next.tag))
               {
                  final ViewHierarchy hierarchy = next.hierarchy;
                  // A view is skipped when its minTimestamp is later than this task's timestamp,
                  // for example ts 100 against minTimestamp 120. State 3 is set before dispatching
                  // and hierarchies already in state 3 are skipped, so mode 0 sends at most one
                  // event per hierarchy.
                  if (ts >= hierarchy.minTimestamp && hierarchy.state != 3)
                  {
                     hierarchy.state = 3;
                     UiBridge.instance.dispatchEvent(hierarchy.viewId(), "setNativeViewHierarchy", result, hierarchy.handle);
                  }
               }
            }
         }

         super.onResult(result);
         break;
      }
      default:
         // A null or empty result dispatches nothing, which is what doInBackground returns for an
         // unchanged payload, but the superclass onResult still runs.
         if (!TextUtils.isEmpty(result))
         {
            final NativeViewRegistry registry = NativeViewRegistry.instance;
            if (registry != null)
            {
               for (final Iterator iterator = Collections.unmodifiableCollection(registry.views).iterator(); iterator.hasNext();)
               {
                  final NativeView next = (NativeView)iterator.next();
                  if (tags.contains(next.tag))
                  {
                     final ViewHierarchy hierarchy = next.hierarchy;
                     // Unlike mode 0, this branch sends again even if the hierarchy was already
                     // updated, and it sets state 2.
                     if (ts >= hierarchy.minTimestamp)
                     {
                        hierarchy.state = 2;
                        UiBridge.instance.dispatchEvent(hierarchy.viewId(), "setNativeViewHierarchy", result, hierarchy.handle);
                     }
                  }
               }
            }
         }

         super.onResult(result);
         break;
      }
   }

   @Override
   public final Object doInBackground(final Object[] params)
   {
      final JSONObject json = this.payload;
      switch(this.mode)
      {
      case 0:
         // Mode 0 neither reads nor updates lastPayload.
         return json.toString();      
      default:
      {
         final OmidState scope = this.scope;
         // A match returns null, so onResult sends nothing. Otherwise this payload becomes the
         // stored one for the next task sharing this OmidState.
         if (PayloadUtils.equalsPayload(json, (JSONObject)scope.lastPayload))
         {
            return null;      
         } else {
            scope.lastPayload = json;
            return json.toString();
         }
      }
      }
   }

   @Override
   public final void onPostExecute(final Object result)
   {
      // Both branches cast and forward the result, and the cast accepts the null returned for
      // unchanged payloads.
      switch(this.mode)
      {
      case 0:
         this.onResult((String)result);      
         break;
      default:
         this.onResult((String)result);      
         break;
      } 
   }
}
