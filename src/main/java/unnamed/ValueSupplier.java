/*
 * No-argument function whose result is chosen by classId, so one class supplies many unrelated
 * values. These include Unit, new mutable states, float constants, a main-looper Handler, a
 * cryptography provider lookup, and serializers for lists, maps, enums and Instant. Ids above 28
 * and negative ids fall to the default branch, which builds the same contextual Instant serializer
 * as ids 18 and 28.
 */
package unnamed;

import kotlinx.serialization.internal.StringSerializer;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.time.Instant;

import dev.whyoleg.cryptography.CryptographyProvider;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

import kotlinx.serialization.KSerializer;

public final class ValueSupplier implements Function0 {
    public final int classId;

    public ValueSupplier(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        CryptographyProvider provider = null;
        switch (i) {
            case 0:
                // Id 0 reports an error and then throws, so it never returns a value.
                ComposeErrors.reportError("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 1:
                // Walks a list made from CryptoRegistry.registered and returns the first provider
                // that ProviderPredicate accepts. If none are registered or none pass, Checks.fail
                // is called and null follows.
                Sequence sequence = CollectionsKt.asSequence(CollectionsKt.toList(CryptoRegistry.registered));
                FilteredIterator iterator = (FilteredIterator) new FilteredSequence(sequence, ProviderPredicate.INSTANCE, 1).iterator();
                if (iterator.hasNext()) {
                    provider = (CryptographyProvider) iterator.next();
                }
                if (provider != null) {
                    return provider;
                }
                Checks.fail("No providers registered. Please provide a dependency or register provider explicitly");
                return null;
            case 2:
                // Ids 2, 3, 7, 9 to 13 and 25 all return Unit.
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Ids 4, 5 and 17 each return a new mutable state, holding in turn an EditorValue
                // built from null and 0L, false, and true.
                return SharedUtils.mutableStateOf(new EditorValue(null, 0L, 7));
            case 5:
                return SharedUtils.mutableStateOf(Boolean.FALSE);
            case 6:
                // Ids 6 and 8 return the float constants 0 and 1.
                return Float.valueOf(0.0f);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Float.valueOf(1.0f);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Ids 14, 19 and 26 return list serializers over ItemSerializer, RecordSerializer
                // and StringSerializer.
                return new kotlinx.serialization.internal.ArrayListSerializer(ItemSerializer.INSTANCE);
            case 15:
                // Id 15 reads DragGestures.threshold and returns true.
                float f = DragGestures.threshold;
                return Boolean.TRUE;
            case 16:
                // Each call creates a new Handler bound to the main thread's looper.
                return new Handler(Looper.getMainLooper());
            case 17:
                return SharedUtils.mutableStateOf(Boolean.TRUE);
            case 18:
                // Contextual serializer for Instant with no fallback serializer and no
                // type-argument serializers.
                return new kotlinx.serialization.ContextualSerializer(ClassRefFactory.of(Instant.class), null, new KSerializer[0]);
            case 19:
                return new kotlinx.serialization.internal.ArrayListSerializer(RecordSerializer.INSTANCE);
            case 20:
                // Ids 20 and 21 both serialize UnlockSource. Id 20 uses its companion's
                // serializer, and id 21 uses a marked enum serializer that pairs the constants, in
                // order, with the two serial names given.
                return UnlockSource.Companion.serializer();
            case 21:
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.briroto.video.model.episode.EpisodeAdType", UnlockSource.values(), new String[]{"ads_unlock_v5", "endless_ads_for_np"}, new Annotation[][]{null, null});
            case 22:
                // Plain enum serializer over every EpisodeStatus constant, using the given class
                // name as its serial name.
                return new kotlinx.serialization.internal.EnumSerializer("com.briroto.video.model.episode.EpisodeStatus", episodedata.EpisodeStatus.values());
            case 23:
                // String-to-string map serializer that decodes into a LinkedHashMap, so entry
                // order is kept.
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 24:
                Dimensions dimensions = Dimensions.INSTANCE;
                // Id 24 reads Dimensions.INSTANCE and returns null.
                return null;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return new kotlinx.serialization.internal.ArrayListSerializer(StringSerializer.INSTANCE);
            case 27:
                // Id 27 returns the serializer from Movie's companion.
                return Movie.Companion.serializer();
            case 28:
                return new kotlinx.serialization.ContextualSerializer(ClassRefFactory.of(Instant.class), null, new KSerializer[0]);
            default:
                return new kotlinx.serialization.ContextualSerializer(ClassRefFactory.of(Instant.class), null, new KSerializer[0]);
        }
    }
}
