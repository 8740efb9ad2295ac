/*
 * Holds child rule nodes and forwards each dispatched message to all of them. dispatch calls every
 * child even after one responds, and returns true if any child did. removeDone drops each child
 * whose state count is zero.
 */
package unnamed;

public class RuleCollection {
   public final ObjectArrayBuffer children = new ObjectArrayBuffer(new RuleNode[16]);
   public final GrowableArray pool = new GrowableArray(10);

   public boolean dispatch(DispatchMessage message, DispatchLog log, DispatchNode node, boolean isGlobalContext) {
      Object[] tempChildren = this.children.items;
      int childCount = this.children.size;
      boolean anyResp = false;

      for (int i = 0; i < childCount; ++i) {
         RuleNode child = (RuleNode) tempChildren[i];
         boolean resp = child.dispatch(message, log, node, isGlobalContext);
         anyResp = resp ? true : anyResp;
      }

      return anyResp;
   }

   public void removeDone(DispatchNode node) {
      // Iterates backwards, so removing index i does not shift the children still to be visited.
      for (int i = this.children.size - 1; -1 < i; --i) {
         RuleNode child = (RuleNode) this.children.items[i];
         if (child.state.count == 0) {
            this.children.removeAt(i);
         }
      }

   }
}
