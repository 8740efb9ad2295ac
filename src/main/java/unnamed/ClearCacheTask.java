/*
 * Background task that sets the shared OmidState's lastPayload to null and returns null.
 * NativeViewUpdateTask compares each new payload against that field.
 */
package unnamed;

public final class ClearCacheTask extends OmidPublishTask
{
   @Override
   public final Object doInBackground(final Object[] params)
   {
      this.scope.lastPayload = null;
      return null;
   }

   public ClearCacheTask(final OmidState scope)
   {
      super(scope);
   }
}
