/*
 * Queries indexed event times and the list of cues at a time.
 */
package unnamed;

import java.util.List;

public interface CueTimeline {
   int getEventTimeCount();

   long getEventTime(int index);

   int getNextEventTimeIndex(long time);

   List getCues(long time);
}
