/*
 * Immutable value object describing one session: generator, identifier, an optional
 * quality-session id, start and optional end times, a crash flag, app, user, os, device, an event
 * list and a generator type. toBuilder copies every field into a SessionBuilder so a changed copy
 * can be built. equals, hashCode and toString cover all twelve fields in declaration order.
 * generator, identifier and app are dereferenced without null checks in equals and hashCode, so
 * they must be non-null; the other reference fields may be null.
 */
package unnamed;

import java.util.List;

public final class Session2 extends CrashSessionBase {
    public final String generator;
    public final String identifier;
    public final String appQualitySessionId;
    public final long startedAt;
    /**
     * Boxed so the session can have no end time; equals treats two nulls as equal and hashCode
     * folds null in as 0.
     */
    public final Long endedAt;
    public final boolean crashed;
    public final SessionApp app;
    public final SessionUser user;
    public final SessionOs os;
    public final SessionDevice device;
    public final List events;
    public final int generatorType;

    /**
     * The constructor does no checking; the non-null rule for generator, identifier and app is
     * enforced only by the NullPointerException that equals or hashCode would throw.
     */
    public Session2(String generator, String identifier, String appQualitySessionId, long startedAt, Long endedAt, boolean crashed, SessionApp app, SessionUser user, SessionOs os, SessionDevice device, List events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.appQualitySessionId = appQualitySessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }

    @Override
    public final SessionBuilder toBuilder() {
        SessionBuilder builder = new SessionBuilder();
        builder.generator = generator;
        builder.identifier = identifier;
        builder.appQualitySessionId = appQualitySessionId;
        builder.startedAt = startedAt;
        builder.endedAt = endedAt;
        builder.crashed = crashed;
        builder.app = app;
        builder.user = user;
        builder.os = os;
        builder.device = device;
        // The builder receives the same List reference, not a copy, so a change made through one
        // is visible through the other.
        builder.events = this.events;
        builder.generatorType = generatorType;
        builder.setMask = 7;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashSessionBase) {
            Session2 session = (Session2) ((CrashSessionBase) obj);
            // Fields are compared in declaration order, and the method returns false at the first
            // mismatch. Each nullable field uses the pattern a == null ? b == null : a.equals(b),
            // so two nulls compare equal, while startedAt, crashed and generatorType are compared
            // with ==.
            if (this.generator.equals(session.generator) && this.identifier.equals(session.identifier)) {
                String str = session.appQualitySessionId;
                String str2 = this.appQualitySessionId;
                if ((str2 == null ? str == null : str2.equals(str)) && this.startedAt == session.startedAt) {
                    Long l = session.endedAt;
                    Long l2 = this.endedAt;
                    if ((l2 == null ? l == null : l2.equals(l)) && this.crashed == session.crashed && this.app.equals(session.app)) {
                        SessionUser otherUser = session.user;
                        SessionUser thisUser = this.user;
                        if (thisUser == null ? otherUser == null : thisUser.equals(otherUser)) {
                            SessionOs otherOs = session.os;
                            SessionOs thisOs = this.os;
                            if (thisOs == null ? otherOs == null : thisOs.equals(otherOs)) {
                                SessionDevice otherDevice = session.device;
                                SessionDevice thisDevice = this.device;
                                if (thisDevice == null ? otherDevice == null : thisDevice.equals(otherDevice)) {
                                    List list = session.events;
                                    List list2 = this.events;
                                    if ((list2 == null ? list == null : list2.equals(list)) && this.generatorType == session.generatorType) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order by xor-ing each hash into the running value and
        // multiplying by 1000003, starting from 1000003 xor the generator hash; a null field
        // contributes 0.
        int hashCode = (((((this.generator.hashCode() ^ 1000003) * 1000003) ^ this.identifier.hashCode()) * 1000003) ^ (this.appQualitySessionId == null ? 0 : this.appQualitySessionId.hashCode())) * 1000003;
        long j = this.startedAt;
        // startedAt is folded as the xor of its high and low 32 bits, the value Long.hashCode
        // gives; for example, 2^32 + 5 gives 1 ^ 5 = 4. crashed uses 1231 or 1237, the values
        // Boolean.hashCode gives.
        int hashCode2 = (((((hashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ (this.endedAt == null ? 0 : this.endedAt.hashCode())) * 1000003) ^ (this.crashed ? 1231 : 1237)) * 1000003;
        int hashCode3 = (hashCode2 ^ this.app.hashCode()) * 1000003;
        SessionUser sessionUser = this.user;
        int hashCode4 = (hashCode3 ^ (sessionUser == null ? 0 : sessionUser.hashCode())) * 1000003;
        SessionOs sessionOs = this.os;
        int hashCode5 = (hashCode4 ^ (sessionOs == null ? 0 : sessionOs.hashCode())) * 1000003;
        SessionDevice sessionDevice = this.device;
        int hashCode6 = (hashCode5 ^ (sessionDevice == null ? 0 : sessionDevice.hashCode())) * 1000003;
        List list = this.events;
        // generatorType is xor-ed in last with no final multiply, so two sessions that differ only
        // in generatorType by 1 differ in their hash by a single low bit.
        return ((hashCode6 ^ (list != null ? list.hashCode() : 0)) * 1000003) ^ this.generatorType;
    }

    @Override
    public final String toString() {
        // Builds a string of the form Session{generator=..., identifier=..., ...}; the last append
        // of generatorType and the closing brace goes through HashUtils.appendAndClose, whose
        // result is returned.
        StringBuilder sb = new StringBuilder("Session{generator=");
        sb.append(this.generator);
        sb.append(", identifier=");
        sb.append(this.identifier);
        sb.append(", appQualitySessionId=");
        sb.append(this.appQualitySessionId);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", endedAt=");
        sb.append(this.endedAt);
        sb.append(", crashed=");
        sb.append(this.crashed);
        sb.append(", app=");
        sb.append(this.app);
        sb.append(", user=");
        sb.append(this.user);
        sb.append("");
        sb.append(this.os);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", events=");
        sb.append(this.events);
        sb.append(", generatorType=");
        return HashUtils.appendAndClose(sb, this.generatorType, "}");
    }
}
