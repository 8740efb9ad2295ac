/*
 * Returns a value picked by kind when invoked, so one Function0 class can back many zero-argument
 * lambdas. Some kinds return shared instances, some build a new object on every call, and some
 * only return Unit. Kind 16 and any kind outside 0 to 28, negatives included, return null.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

import com.google.firebase.auth.FirebaseAuth;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickLambda implements Function0 {
    /**
     * Fixed at construction; it selects the branch of invoke() on every call.
     */
    public final int kind;

    public ClickLambda(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
            // 2147483647 (Integer.MAX_VALUE) without overflow.
            case 0: return RandomProvider.IMPL.getRandom().nextInt(2147418112) + 65536;
            // Builds a new list-of-strings serializer on each call rather than reusing one.
            case 1: return new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE);
            // Kinds 2 to 9 and 23 to 27 do nothing and return Unit.INSTANCE.
            case 2: return Unit.INSTANCE;
            case 3: return Unit.INSTANCE;
            case 4: return Unit.INSTANCE;
            case 5: return Unit.INSTANCE;
            case 6: return Unit.INSTANCE;
            case 7: return Unit.INSTANCE;
            case 8: return Unit.INSTANCE;
            case 9: return Unit.INSTANCE;
            case 10: {
                CompositionLocal local = AppLocals.LOCAL;
                return DefaultAppConfig.INSTANCE;
            }
            // -3.4028235E+38f is -Float.MAX_VALUE, the lowest finite float, paired here with two
            // zeros.
            case 11: return new BoundsValue(-3.4028235E+38f, 0.0f, 0.0f);
            case 12: {
                CompositionLocal local = PaletteLocals.LOCAL;
                return DefaultPaletteEntry.INSTANCE;
            }
            case 13: {
                CompositionLocal local = PaletteLocals.LOCAL;
                return AlignmentConstants.DEFAULT_ALIGNMENT;
            }
            // Looks up the default FirebaseAuth instance at each call, not at construction.
            case 14: return FirebaseAuth.getInstance();
            case 15: return new SolidColorBrush(Color.fromArgb(1308617531));
            case 16: {
                CompositionLocal local = ContentLocals.LOCAL;
                return null;
            }
            // Kinds 17, 18 and 19 build list serializers around their element serializers, a new
            // one per call.
            case 17: return new kotlinx.serialization.internal.ArrayListSerializer(ItemSerializer.INSTANCE);
            case 18: return new kotlinx.serialization.internal.ArrayListSerializer(EntrySerializer.INSTANCE);
            case 19: return new kotlinx.serialization.internal.ArrayListSerializer(RecordSerializer.INSTANCE);
            // Serial names pair with CoinsPackagesStrategy.values() by position, so reordering the
            // enum constants or this name array changes which name each constant gets.
            case 20: return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.briroto.video.model.store.CoinsPackagesStrategy", CoinsPackagesStrategy.values(), new String[] {"store", "paid_episode", "special_offer"}, new Annotation[][] {null, null, null});
            case 21: return DimensLocal.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);
            case 22: {
                CompositionLocal local = DimensLocal.LOCAL;
                return Boolean.TRUE;
            }
            case 23: return Unit.INSTANCE;
            case 24: return Unit.INSTANCE;
            case 25: return Unit.INSTANCE;
            case 26: return Unit.INSTANCE;
            case 27: return Unit.INSTANCE;
            case 28: {
                CompositionLocal local = TextLocals.LOCAL;
                return "";
            }
            // Kinds above 28, and negatives, return null just like kind 16.
            default: {
                CompositionLocal local = StyleLocals.LOCAL;
                return null;
            }
        }
    }
}
