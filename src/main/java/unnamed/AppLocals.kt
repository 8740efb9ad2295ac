package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/** The app's state as the composition sees it when no screen has provided one. */
object DefaultAppConfig

/** The app state's composition local (provided by the activity's content). */
object AppLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LocalAppState = CompositionLocal(ClickLambda(10) as () -> Any?)

    @JvmField
    val LOCAL = LocalAppState
}

/** The colour palette that the composition sees when no theme has provided one. */
object DefaultPaletteEntry {
    @JvmField
    val INSTANCE: ColorPalette = Dimens2.dark()
}

/** The colour palette's composition local. */
object PaletteLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LocalPalette = CompositionLocal(ClickLambda(12) as () -> ColorPalette)

    @JvmField
    val LOCAL = LocalPalette
}

/** The content's composition local: nothing until a screen provides it. */
object ContentLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LOCAL = CompositionLocal(ClickLambda(16) as () -> Any?)
}

/** The text's composition local: empty until provided. */
object TextLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LOCAL = CompositionLocal(ClickLambda(28) as () -> String)
}

/** The style's composition local: nothing until provided. */
object StyleLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val LOCAL = CompositionLocal(ClickLambda(29) as () -> Any?)
}

/** Which coin packages the store shows: the store's own, for a paid episode, or a special offer. */
enum class CoinsPackagesStrategy { Store, PaidEpisode, SpecialOffer }

/** Serializers of list items whose shape the server decides: each item is kept as its JSON. */
object ItemSerializer : KSerializer<JsonElement> by JsonElement.serializer()

object EntrySerializer : KSerializer<JsonElement> by JsonElement.serializer()

object RecordSerializer : KSerializer<JsonElement> by JsonElement.serializer()
