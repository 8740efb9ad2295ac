package unnamed;

/**
 * Returns a message's unknown fields, replacing the shared default instance with a new one first.
 */
public final class UnknownFieldsAccessor extends UnknownFieldParser {

    @Override
    public final ads_mobile_sdk.ug3 newUnknownFields(Object message) {
        ads_mobile_sdk.zs0 holder = (ads_mobile_sdk.zs0) message;
        ads_mobile_sdk.ug3 fields = holder.b;

        if (fields == ads_mobile_sdk.ug3.f) {
            fields = ads_mobile_sdk.ug3.b();
            holder.b = fields;
        }
        return fields;
    }
}
