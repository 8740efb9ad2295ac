/*
 * Packs four unrelated conversions into one ValueMapper, chosen by the kind given at construction
 * and shared through four static constants. Kind 0 resolves a package name from a Context once per
 * process and caches it in MeasurementConfig. Kind 1 returns an empty string. Kind 2 turns a
 * FlagConfig into a ProtoMessage with one ProtoItem per flag. Every other kind maps a
 * StatusException either to a timestamped SyncResult or rethrows it.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

import com.google.protobuf.ByteString;

public final class AppIdFactory implements ValueMapper {
    /**
     * Branch selector for apply: 0 and 1 expect a Context, 2 a FlagConfig, and any other value a
     * StatusException.
     */
    public final int kind;

    public static final AppIdFactory APP_ID_PROVIDER = new AppIdFactory(0);
    public static final AppIdFactory EMPTY_STRING_PROVIDER = new AppIdFactory(1);
    public static final AppIdFactory FLAGS_CONVERTER = new AppIdFactory(2);
    public static final AppIdFactory EVENT_CONVERTER = new AppIdFactory(3);

    public AppIdFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                // Double-checked lazy caching: the fast path reads without locking, and the value
                // is re-read under the class lock so concurrent first callers resolve only once. A
                // null result is not cached, so resolve runs again on the next call.
                String str = MeasurementConfig.cachedPackageName;
                if (str == null) {
                    synchronized (MeasurementConfig.class) {
                        str = MeasurementConfig.cachedPackageName;
                        if (str == null) {
                            str = PackageNames.resolve(context, "com.google.android.gms.measurement");
                            MeasurementConfig.cachedPackageName = str;
                        }
                    }
                }
                return str;
            case 1:
                Context context2 = (Context) obj;
                ConfigSnapshot snapshot = SharedConfig.current;
                // Returns the empty string whatever context is passed.
                return "";
            case 2:
                // Converts a flag configuration into its message form.
                FlagConfig config = (FlagConfig) obj;
                LiteMessageBuilder builder = ProtoMessage.newBuilder();
                // A null config yields an empty built message rather than an error.
                if (config == null) {
                    return (ProtoMessage) builder.build();
                }
                Iterator<PhenotypeFlag> it = config.getFlags().iterator();
                while (it.hasNext()) {
                    PhenotypeFlag next = it.next();
                    LiteMessageBuilder flagBuilder = ProtoItem.newBuilder();
                    String name = next.getName();
                    // Each change to a builder's instance is preceded by copyOnWrite, the
                    // protobuf-lite step that makes the instance safe to modify. Without it, a
                    // message that was already built could change.
                    flagBuilder.copyOnWrite();
                    ((ProtoItem) flagBuilder.instance).setName(name);
                    int valueType = next.getValueType();
                    // Value types are 1-based, so index = type - 1. For example, type 3 gives
                    // index 2 and sets the double value. Type 0 throws NullPointerException
                    // through throw null, and types above 5 go to Checks.throwIllegalState.
                    int index = valueType - 1;
                    if (valueType == 0) {
                        throw null;
                    }
                    if (index == 0) {
                        long longValue = next.getLongValue();
                        flagBuilder.copyOnWrite();
                        ((ProtoItem) flagBuilder.instance).setLongValue(longValue);
                    } else if (index == 1) {
                        boolean boolValue = next.getBoolValue();
                        flagBuilder.copyOnWrite();
                        ((ProtoItem) flagBuilder.instance).setBoolValue(boolValue);
                    } else if (index == 2) {
                        double doubleValue = next.getDoubleValue();
                        flagBuilder.copyOnWrite();
                        ((ProtoItem) flagBuilder.instance).setDoubleValue(doubleValue);
                    } else if (index == 3) {
                        String stringValue = next.getStringValue();
                        flagBuilder.copyOnWrite();
                        ((ProtoItem) flagBuilder.instance).setStringValue(stringValue);
                    } else if (index == 4) {
                        ByteString bytesValue = next.getBytesValue();
                        flagBuilder.copyOnWrite();
                        ((ProtoItem) flagBuilder.instance).setBytesValue(bytesValue);
                    } else {
                        Checks.throwIllegalState("No known flag type");
                        return null;
                    }
                    ProtoItem flagValue = (ProtoItem) flagBuilder.build();
                    builder.copyOnWrite();
                    ((ProtoMessage) builder.instance).addItems(flagValue);
                }
                // Token, name and timestamp are always copied. Data is copied only when hasData
                // reports it set, so an unset field stays unset in the message.
                String token = config.getToken();
                builder.copyOnWrite();
                ((ProtoMessage) builder.instance).setToken(token);
                String configName = config.getName();
                builder.copyOnWrite();
                ((ProtoMessage) builder.instance).setName(configName);
                long timestamp = config.getTimestamp();
                builder.copyOnWrite();
                ((ProtoMessage) builder.instance).setTimestamp(timestamp);
                if (config.hasData()) {
                    ByteString data = config.getData();
                    builder.copyOnWrite();
                    ((ProtoMessage) builder.instance).setData(data);
                }
                return (ProtoMessage) builder.build();
            default:
                // Only the 29514 status is answered with a fresh timestamp record.
                StatusException exception = (StatusException) obj;
                int code = exception.getStatusCode();
                if (code == 29514) {
                    LiteMessageBuilder resultBuilder = SyncResult.newBuilder();
                    LiteMessageBuilder recordBuilder = SyncRecord.newBuilder();
                    // The record carries the current wall-clock time in milliseconds.
                    long currentTimeMillis = System.currentTimeMillis();
                    recordBuilder.copyOnWrite();
                    ((SyncRecord) recordBuilder.instance).setTimeMillis(currentTimeMillis);
                    resultBuilder.copyOnWrite();
                    ((SyncResult) resultBuilder.instance).setRecord((SyncRecord) recordBuilder.build());
                    return (SyncResult) resultBuilder.build();
                }
                // Any other status code rethrows the same exception object, so the caller sees the
                // original failure.
                throw exception;
        }
    }
}
