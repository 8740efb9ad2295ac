/*
 * Lazily builds a single ApiModule from the application object held by an AppCallbackHub and
 * returns it from getAppComponent. The field is volatile and creation runs under a private lock
 * with a second null check, so threads that race on the first call all get the same instance.
 */
package unnamed;

import com.briroto.video.AppDelegate;

public final class AppComponentProvider implements ComponentSupplier 
{
   public final AppCallbackHub contextHolder;
   public final Object lock;
   public volatile ApiModule instance;

   public AppComponentProvider(final AppCallbackHub contextHolder)
   {
      this.lock = new Object();
      this.contextHolder = contextHolder;
   }

   @Override
   public final Object getAppComponent()
   {
      if (this.instance == null)
      {
         final Object monitor = this.lock;
         synchronized(monitor)
         {
            if (this.instance == null)
            {
               // The hub's target is cast to AppDelegate, so a hub holding any other kind of
               // object fails here with ClassCastException.
               final AppDelegate app = (AppDelegate)this.contextHolder.target;
               final AppHolder holder = new AppHolder();
               holder.context = app;
               final InitParams initParams = new InitParams(21);
               final ComponentArgs providerConfig = new ComponentArgs(9);
               this.instance = new ApiModule(holder, initParams, providerConfig);
            }
         }
      }

      return this.instance;
   }
}
