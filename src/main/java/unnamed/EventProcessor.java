/*
 * Contract for a named event processor: each process method takes one analytics event type and
 * returns an event of that same type, and flush takes no arguments and returns nothing.
 */
package unnamed;

import com.segment.analytics.kotlin.core.AliasEvent;
import com.segment.analytics.kotlin.core.GroupEvent;
import com.segment.analytics.kotlin.core.IdentifyEvent;
import com.segment.analytics.kotlin.core.ScreenEvent;
import com.segment.analytics.kotlin.core.TrackEvent;

public interface EventProcessor extends Named {

    void flush();

    public abstract GroupEvent processGroup(GroupEvent groupEvent);

    public abstract ScreenEvent processScreen(ScreenEvent screenEvent);

    public abstract TrackEvent processTrack(TrackEvent trackEvent);

    public abstract AliasEvent processAlias(AliasEvent aliasEvent);

    public abstract IdentifyEvent processIdentify(IdentifyEvent identifyEvent);
}
