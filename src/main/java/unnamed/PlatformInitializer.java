/*
 * Installs a HookFactory built with 2 into PlatformHooks once, when this class is first
 * initialised.
 */
package unnamed;

public final class PlatformInitializer
{
   static
   {
      PlatformHooks.install(new HookFactory(2));
   }
}
