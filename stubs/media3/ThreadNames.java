// Stand-in for Media3's thread labels: a thread's name is its prefix and the track type it serves.
package unnamed;

public final class ThreadNames {
   private ThreadNames() {
   }

   /** prefix, then "Audio" for track type 1, "Video" for 2, or "Unknown(type)". */
   public static String build(int trackType, String prefix) {
      StringBuilder name = new StringBuilder(prefix);
      if (trackType == 1) {
         name.append("Audio");
      } else if (trackType == 2) {
         name.append("Video");
      } else {
         name.append("Unknown(").append(trackType).append(")");
      }
      return name.toString();
   }
}
