/*
 * Protobuf-lite message holding a label, timestamps, counters and a repeated list of entries. Each
 * scalar setter raises one presence bit that the matching has-method tests: label 1, first
 * timestamp 2, last timestamp 4, count 8, total bytes 16, elapsed micros 32, peak value 64. The
 * entries list is copied on the first write after creation or clearing, so the shared empty list
 * is never changed. dynamicMethod supplies the runtime with the default instance, new instances,
 * builders and a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class StatsMessage extends GeneratedMessage {
    /**
     * Volatile so the double-checked creation in dynamicMethod publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    /**
     * Created and registered with GeneratedMessage during class initialization, before any builder
     * or parser uses it.
     */
    private static final StatsMessage DEFAULT_INSTANCE;
    private int presenceBits_;
    private long firstTimestamp_;
    private long lastTimestamp_;
    private int count_;
    private long totalBytes_;
    private long elapsedMicros_;
    private long peakValue_;
    /**
     * Starts as the shared empty list; ensureEntriesIsMutable replaces it before any change.
     */
    private ProtobufList entries_ = ProtoArrayList.EMPTY;
    private String label_ = "";

    static {
        StatsMessage statsMessage = new StatsMessage();
        DEFAULT_INSTANCE = statsMessage;
        GeneratedMessage.registerDefaultInstance(StatsMessage.class, statsMessage);
    }

    public static LiteMessageBuilder newBuilder() {
        return (LiteMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getFirstTimestamp() {
        return this.firstTimestamp_;
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp_;
    }

    public final int getCount() {
        return this.count_;
    }

    public final long getElapsedMicros() {
        return this.elapsedMicros_;
    }

    public final long getPeakValue() {
        return this.peakValue_;
    }

    public final void setEntries(int i, StatsEntry statsEntry) {
        // Every mutating entries method runs this first so it never writes into a shared or
        // immutable list.
        ensureEntriesIsMutable();
        this.entries_.set(i, statsEntry);
    }

    public final void addEntries(StatsEntry statsEntry) {
        // A null entry is rejected here, before the list is copied.
        statsEntry.getClass();
        ensureEntriesIsMutable();
        this.entries_.add(statsEntry);
    }

    public final void addAllEntries(Iterable iterable) {
        ensureEntriesIsMutable();
        ProtoUtils.addAllTo(iterable, this.entries_);
    }

    public final void clearEntries() {
        // Clearing points back at the shared empty list instead of emptying the current one.
        this.entries_ = ProtoArrayList.EMPTY;
    }

    public final void removeEntries(int i) {
        ensureEntriesIsMutable();
        this.entries_.remove(i);
    }

    public final void setLabel(String label) {
        label.getClass();
        // Bit 1 marks the label as set; a null label fails on the getClass check first.
        this.presenceBits_ |= 1;
        this.label_ = label;
    }

    public final void setFirstTimestamp(long firstTimestamp) {
        this.presenceBits_ |= 2;
        this.firstTimestamp_ = firstTimestamp;
    }

    public final void setLastTimestamp(long lastTimestamp) {
        this.presenceBits_ |= 4;
        this.lastTimestamp_ = lastTimestamp;
    }

    public final void setTotalBytes(long totalBytes) {
        this.presenceBits_ |= 16;
        this.totalBytes_ = totalBytes;
    }

    public final void setElapsedMicros(long elapsedMicros) {
        this.presenceBits_ |= 32;
        this.elapsedMicros_ = elapsedMicros;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The requested code is shifted down by one; an input of 2, or any code outside the listed
        // cases, reaches the default branch.
        switch (i - 1) {
            case 0:
                // Answers a constant 1 as a byte.
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatsEntry.class, "", "", "", "", "", "", ""});
            case 3:
                return new StatsMessage();
            case 4:
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                if (messageParser == null) {
                    synchronized (StatsMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Throwing null raises a NullPointerException for unsupported codes.
                throw null;
        }
    }

    public final void setPeakValue(long peakValue) {
        this.presenceBits_ |= 64;
        this.peakValue_ = peakValue;
    }

    public final boolean hasFirstTimestamp() {
        return (this.presenceBits_ & 2) != 0;
    }

    public final boolean hasLastTimestamp() {
        return (this.presenceBits_ & 4) != 0;
    }

    public final boolean hasCount() {
        return (this.presenceBits_ & 8) != 0;
    }

    public final boolean hasElapsedMicros() {
        return (this.presenceBits_ & 32) != 0;
    }

    public final boolean hasPeakValue() {
        return (this.presenceBits_ & 64) != 0;
    }

    public final void ensureEntriesIsMutable() {
        ProtobufList protobufList = this.entries_;
        // Already-mutable lists are kept, so only the first change after creation or clear pays
        // for a copy.
        if (((ProtoListBase) protobufList).isMutable) {
            return;
        }
        this.entries_ = ProtoLists.mutableCopy(protobufList);
    }

    public final List getEntriesList() {
        // The live internal list is returned, not a copy.
        return this.entries_;
    }

    public final int getEntriesCount() {
        return this.entries_.size();
    }

    public final StatsEntry getEntries(int i) {
        return (StatsEntry) this.entries_.get(i);
    }

    public final String getLabel() {
        return this.label_;
    }
}
