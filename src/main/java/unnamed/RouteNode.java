/*
 * Passes a name and parent RouteNode up to ArgumentException and stores a list of segments and a
 * label by reference.
 */
package unnamed;

import java.util.List;

public final class RouteNode extends ArgumentException 
{
   public final List segments;
   public final String label;

   public RouteNode(final String name, final RouteNode parent, final List segments, final String label)
   {
      super(name, parent);
      this.segments = segments;
      this.label = label;
   }
}
