/*
 * Adapts a value into an event for a wrapped callback, with the conversion chosen by a fixed kind
 * code. Most kinds null-check the incoming value, wrap it in an event object, pass it on and
 * return Unit. A few kinds return the callback's own result, one always throws, and one also
 * records a snapshot key under a global lock. Any kind outside 0 to 20 falls to the default
 * branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1 {
    /**
     * The same code selects a branch on every call; a mismatch between kind and argument type
     * fails with a ClassCastException.
     */
    public final int kind;
    public final Function1 callback;

    public EventForwarder(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                VideoQuality playbackState = (VideoQuality) obj;
                // Each getClass call here and below rejects a null argument with a
                // NullPointerException before the callback runs.
                playbackState.getClass();
                this.callback.invoke(new QualitySelected(playbackState));
                return Unit.INSTANCE;
            }
            case 1: {
                SubtitlePreferences videoSource = (SubtitlePreferences) obj;
                videoSource.getClass();
                this.callback.invoke(new ModeSelected(videoSource));
                return Unit.INSTANCE;
            }
            case 2: {
                AudioLanguage audioLanguage = (AudioLanguage) obj;
                audioLanguage.getClass();
                this.callback.invoke(new ServiceHolder(audioLanguage));
                return Unit.INSTANCE;
            }
            case 3: {
                LoaderDelegate loaderDelegate = (LoaderDelegate) obj;
                this.callback.invoke(new DelegatingLoader(loaderDelegate));
                return Unit.INSTANCE;
            }
            case 4: {
                ((Boolean) obj).booleanValue();
                this.callback.invoke(ConnectionEvents.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                DiscoverTab discoverTab = (DiscoverTab) obj;
                discoverTab.getClass();
                this.callback.invoke(new DelegateHolder(discoverTab));
                return Unit.INSTANCE;
            }
            case 6: {
                String query = (String) obj;
                query.getClass();
                this.callback.invoke(new SearchQueryEvent(query));
                return Unit.INSTANCE;
            }
            case 7: {
                String text = (String) obj;
                text.getClass();
                this.callback.invoke(new SearchTextEvent(text));
                return Unit.INSTANCE;
            }
            case 8: {
                String filter = (String) obj;
                filter.getClass();
                this.callback.invoke(new FilterEvent(filter));
                return Unit.INSTANCE;
            }
            case 9: {
                String sort = (String) obj;
                sort.getClass();
                this.callback.invoke(new SortEvent(sort));
                return Unit.INSTANCE;
            }
            case 10: {
                // Unlike most branches, this one returns the callback's Boolean result instead of
                // Unit.
                Modifier3.Node gestureNodeBase = (Modifier3.Node) obj;
                Boolean handled;
                if (gestureNodeBase instanceof GestureNode) {
                    handled = (Boolean) this.callback.invoke(((GestureNode) gestureNodeBase).target);
                    handled.getClass();
                } else {
                    // For any other node type the callback is skipped, a message is logged and
                    // null is returned.
                    Checks.log("Node is not a GestureNode instance");
                    handled = null;
                }
                return handled;
            }
            case 11: {
                Track track = (Track) obj;
                track.getClass();
                this.callback.invoke(new TagClicked(track));
                return Unit.INSTANCE;
            }
            case 12: {
                String channel = (String) obj;
                channel.getClass();
                this.callback.invoke(new ChannelEvent(channel));
                return Unit.INSTANCE;
            }
            case 13:
                // This kind never calls the callback; every invocation throws the exception
                // HashUtils builds from the argument.
                throw HashUtils.asException(obj);
            case 14: {
                // The float is truncated toward zero before boxing, so 2.9f becomes 2L, -2.9f
                // becomes -2L and NaN becomes 0L.
                this.callback.invoke(Long.valueOf((long) ((Float) obj).floatValue()));
                return Unit.INSTANCE;
            }
            case 15: {
                String genre = (String) obj;
                genre.getClass();
                this.callback.invoke(new GenreEvent(genre));
                return Unit.INSTANCE;
            }
            case 16: {
                String provider = (String) obj;
                provider.getClass();
                this.callback.invoke(new QueryChanged(provider));
                return Unit.INSTANCE;
            }
            case 17: {
                ((Boolean) obj).booleanValue();
                this.callback.invoke(ConsentChoice.DEFAULT);
                return Unit.INSTANCE;
            }
            case 18: {
                // The callback turns the id set into a snapshot, whose key is then added to the
                // global open set.
                Snapshot resultState = (Snapshot) this.callback.invoke((SnapshotIdSet) obj);
                // Holding SnapshotOps.SYNC keeps the read and reassignment of SnapshotIds.open
                // atomic with respect to other code locking the same object.
                synchronized (SnapshotOps.SYNC) {
                    SnapshotIds.open = SnapshotIds.open.with(resultState.getKey());
                    Unit unit = Unit.INSTANCE;
                }
                return resultState;
            }
            case 19: {
                // Unboxing throws a NullPointerException on a null argument.
                int index = (Integer) obj;
                this.callback.invoke(new IndexEvent(index));
                return Unit.INSTANCE;
            }
            case 20: {
                Long value = (Long) obj;
                value.getClass();
                // The callback's result is returned as is, so this kind can yield any value.
                return this.callback.invoke(value);
            }
            default: {
                // Also taken for negative kinds or kinds above 20; a null argument fails on
                // unboxing.
                boolean selected = (Boolean) obj;
                this.callback.invoke(new SetTrackSelectedEvent(selected));
                return Unit.INSTANCE;
            }
        }
    }
}
