// Stand-in for Media3's ID3 frame base: a metadata frame and its four-character id.
package unnamed;

public abstract class TaggedFrame {
   public final String id;

   public TaggedFrame(String id) {
      this.id = id;
   }

   @Override
   public String toString() {
      return this.id;
   }
}
