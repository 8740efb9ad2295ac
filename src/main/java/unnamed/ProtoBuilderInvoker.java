/*
 * Fills three fields of a proto builder twice: first with the placeholder values "E", 0 and "D",
 * then with the values returned by a reflective call. Each field write calls copyOnWrite, ORs a
 * presence bit into one of the proto's flag words and stores the value. The builder's monitor is
 * held during each group of writes but is released around the reflective call.
 */
package unnamed;

import ads_mobile_sdk.i43;
import ads_mobile_sdk.id;
import ads_mobile_sdk.qc3;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProtoBuilderInvoker extends i43 {
    public ProtoBuilderInvoker(
            String urlString, String className, AdRequestBuilder adRequestBuilder, AdConnector connector, qc3 options) {
        super(urlString, className, adRequestBuilder, connector, options);
    }

    @Override
    public final void a(Method method, ads_mobile_sdk.xs0 builder) throws IllegalAccessException, InvocationTargetException {
        // Placeholders are written first, so the three fields are already set if the reflective
        // call below throws.
        synchronized (builder) {
            builder.copyOnWrite();
            id androidProto = (id) builder.instance;
            androidProto.getClass();
            // ORs bit 0x1 into the first flag word before storing the first string. The later
            // writes use bit 32 and bit 0x400 of two other flag words.
            id.D(androidProto, id.o(androidProto) | 1);
            id.Z(androidProto, "E");
            builder.copyOnWrite();
            id androidProto1 = (id) builder.instance;
            id.E(androidProto1, id.p(androidProto1) | 32);
            id.L(androidProto1, 0L);
            builder.copyOnWrite();
            id androidProto2 = (id) builder.instance;
            androidProto2.getClass();
            id.F(androidProto2, id.q(androidProto2) | 0x400);
            id.N(androidProto2, "D");
        }

        // Calls method with an empty string as the receiver and no arguments. The result must be
        // an Object array whose first three elements are a String, a Long and a String.
        Object obj = method.invoke("", null);

        Object[] objArr = (Object[]) obj;
        objArr.getClass();

        synchronized (builder) {
            String str = (String) objArr[0];
            builder.copyOnWrite();
            id androidProto = (id) builder.instance;
            androidProto.getClass();
            str.getClass();
            id.D(androidProto, id.o(androidProto) | 1);
            id.Z(androidProto, str);
            // Unboxing throws NullPointerException if the second element is null, and
            // ClassCastException if it is not a Long.
            long j = (Long) objArr[1];
            builder.copyOnWrite();
            id androidProto1 = (id) builder.instance;
            id.E(androidProto1, id.p(androidProto1) | 32);
            id.L(androidProto1, j);
            String str1 = (String) objArr[2];
            builder.copyOnWrite();
            id androidProto2 = (id) builder.instance;
            androidProto2.getClass();
            // Null-checks the third string before any part of it is written to the proto.
            str1.getClass();
            id.F(androidProto2, id.q(androidProto2) | 0x400);
            id.N(androidProto2, str1);
        }
    }
}
