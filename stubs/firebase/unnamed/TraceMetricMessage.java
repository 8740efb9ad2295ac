// Stand-in for Firebase Performance Monitoring's trace metric message (renamed): a trace's name, start, duration, counters, subtraces, custom attributes and sessions.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a trace metric's fields in plain Java collections, and its map getters hand out the live
 * maps where the generated protobuf-lite message returns unmodifiable views; the message info
 * built in dynamicMethod lists only the name, start and duration.
 */
public final class TraceMetricMessage extends GeneratedMessage {
    private static final TraceMetricMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private String name_ = "";
    private long clientStartTimeUs_;
    private long durationUs_;
    private Map<String, Long> counters_ = new LinkedHashMap<>();
    private List<TraceMetricMessage> subtraces_ = new ArrayList<>();
    private Map<String, String> customAttributes_ = new LinkedHashMap<>();
    private List<Object> perfSessions_ = new ArrayList<>();

    static {
        TraceMetricMessage message = new TraceMetricMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(TraceMetricMessage.class, message);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /** The custom attributes of a message that is being built, to change in place. */
    public static Map<String, String> mutableCustomAttributes(TraceMetricMessage message) {
        // A copied message shares its collections with the original until it changes them
        message.customAttributes_ = new LinkedHashMap<>(message.customAttributes_);
        return message.customAttributes_;
    }

    /**
     * A null element is kept here, whereas the generated message's addAll throws
     * NullPointerException on one.
     */
    public static void addAllPerfSessions(TraceMetricMessage message, Collection<?> sessions) {
        List<Object> all = new ArrayList<>(message.perfSessions_);
        all.addAll(sessions);
        message.perfSessions_ = all;
    }

    public String getName() {
        return name_;
    }

    public long getClientStartTimeUs() {
        return clientStartTimeUs_;
    }

    public long getDurationUs() {
        return durationUs_;
    }

    public Map<String, Long> getCounters() {
        return counters_;
    }

    public List<TraceMetricMessage> getSubtraces() {
        return subtraces_;
    }

    public Map<String, String> getCustomAttributes() {
        return customAttributes_;
    }

    public List<Object> getPerfSessions() {
        return perfSessions_;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (ProtoUtil.getMethodFlags(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "clientStartTimeUs_", "durationUs_"});
            case 3:
                return new TraceMetricMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TraceMetricMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builds a trace metric; each setter first copies a message that build() already handed out. */
    public static final class Builder extends LiteMessageBuilder {
        Builder(TraceMetricMessage defaultInstance) {
            super(defaultInstance);
        }

        private TraceMetricMessage message() {
            copyOnWrite();
            return (TraceMetricMessage) instance;
        }

        /**
         * A null name is stored as it is, where the generated setter throws NullPointerException;
         * putCounter likewise accepts a null name.
         */
        public Builder setName(String name) {
            message().name_ = name;
            return this;
        }

        public Builder setClientStartTimeUs(long value) {
            message().clientStartTimeUs_ = value;
            return this;
        }

        public Builder setDurationUs(long value) {
            message().durationUs_ = value;
            return this;
        }

        /** Sets counter [name] to [count] (the count comes first, as the callers pass it). */
        public Builder putCounter(long count, String name) {
            TraceMetricMessage message = message();
            Map<String, Long> counters = new LinkedHashMap<>(message.counters_);
            counters.put(name, count);
            message.counters_ = counters;
            return this;
        }

        public Builder addSubtrace(TraceMetricMessage subtrace) {
            TraceMetricMessage message = message();
            List<TraceMetricMessage> subtraces = new ArrayList<>(message.subtraces_);
            subtraces.add(subtrace);
            message.subtraces_ = subtraces;
            return this;
        }
    }
}
