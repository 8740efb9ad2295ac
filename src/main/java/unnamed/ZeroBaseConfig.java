/*
 * A BaseConfig always built with 0; the int constructor ignores its argument.
 */
package unnamed;

public class ZeroBaseConfig extends BaseConfig 
{
   public ZeroBaseConfig()
   {
      super(0);
   }

   public ZeroBaseConfig(final int ignored)
   {
      super(0);
   }
}
