package unnamed

/**
 * The app's design system: one colour scheme (Dimens2), one type scale (MaterialTheme) and the content dimensions
 * (bb7), each handed down the composition by a composition local. The many holders below are the names the screens
 * read the same locals by.
 */
object AppTheme {
    @JvmField val colors: CompositionLocal<Dimens2> = CompositionLocal { Dimens2.dark() }
    @JvmField val typography: CompositionLocal<MaterialTheme> = CompositionLocal { MaterialTheme() }
    @JvmField val dimens: CompositionLocal<bb7> = CompositionLocal { bb7() }
}

/** The colour roles of the scheme, as the design tokens name them. */
enum class ColorSchemeKey {
    Primary, OnPrimary, PrimaryContainer, OnPrimaryContainer, Secondary, SecondaryContainer, Background, OnBackground,
    Surface, OnSurface, SurfaceVariant, OnSurfaceVariant, SurfaceContainerHighest, Outline, Error, OnError
}

/** The shapes of the design tokens. */
enum class ShapeKey { CornerExtraSmallTop, CornerMedium, CornerExtraLarge, CornerFull }

/** The type roles of the design tokens. */
enum class TypographyKey { BodyLarge }

/**
 * The colour scheme: colours are packed as the Compose stand-in packs them (Color.fromArgb). The roles come first;
 * the named fields after them are the roles under the names the screens read them by.
 */
class Dimens2(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val onPrimaryContainer: Long,
    @JvmField val secondary: Long,
    @JvmField val secondaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val surfaceContainerHighest: Long,
    @JvmField val outline: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
) {
    // Text and icons
    @JvmField val secondaryColor = onSurfaceVariant
    @JvmField val secondaryText = onSurfaceVariant
    @JvmField val subtitleColor = onSurfaceVariant
    @JvmField val captionColor = onSurfaceVariant
    @JvmField val iconTint = onSurfaceVariant
    @JvmField val hintColor = outline
    @JvmField val contentTint = onSurface
    @JvmField val accent = primary

    // Containers
    @JvmField val backgroundColor = background
    @JvmField val backgroundTint = surface
    @JvmField val surfaceColor = surface
    @JvmField val rowBackground = surface
    @JvmField val cardColor = surfaceVariant
    @JvmField val cardBackground = surfaceVariant
    @JvmField val selectedBackground = primaryContainer
    @JvmField val badgeBackground = primary
    @JvmField val badgeIcon = onPrimary

    // Buttons: an accent container with its content, and their disabled forms
    @JvmField val containerColor = primary
    @JvmField val contentColor = onPrimary
    @JvmField val disabledContainerColor = Color.copyWithAlpha(onSurface, 0.12f)
    @JvmField val disabledContentColor = Color.copyWithAlpha(onSurface, 0.38f)
    @JvmField val secondaryButton = surfaceContainerHighest

    /** The icon buttons' colours, made on first use from the content colour and kept with the scheme. */
    @JvmField var iconButtonColors: IconButtonColorSet? = null

    // Lines, tracks and indicators
    @JvmField val outlineColor = outline
    @JvmField val trackColor = surfaceVariant
    @JvmField val switchTrack = surfaceVariant
    @JvmField val indicatorColor = primary

    // The short names of the Kotlin screens: a accent (links), n the screen's background, s the sheets' surface,
    // j the floating buttons' container, D dividers and quiet lines, w errors.
    @JvmField val a = primary
    @JvmField val n = background
    @JvmField val s = surface
    @JvmField val j = secondaryContainer
    @JvmField val D = outline
    @JvmField val w = error

    /** The outlined card's colours, made once for this scheme. */
    @JvmField var cachedOutlinedColors: CardPalette? = null

    /** The colour of a role. */
    fun fromToken(key: ColorSchemeKey): Long = when (key) {
        ColorSchemeKey.Primary -> primary
        ColorSchemeKey.OnPrimary -> onPrimary
        ColorSchemeKey.PrimaryContainer -> primaryContainer
        ColorSchemeKey.OnPrimaryContainer -> onPrimaryContainer
        ColorSchemeKey.Secondary -> secondary
        ColorSchemeKey.SecondaryContainer -> secondaryContainer
        ColorSchemeKey.Background -> background
        ColorSchemeKey.OnBackground -> onBackground
        ColorSchemeKey.Surface -> surface
        ColorSchemeKey.OnSurface -> onSurface
        ColorSchemeKey.SurfaceVariant -> surfaceVariant
        ColorSchemeKey.OnSurfaceVariant -> onSurfaceVariant
        ColorSchemeKey.SurfaceContainerHighest -> surfaceContainerHighest
        ColorSchemeKey.Outline -> outline
        ColorSchemeKey.Error -> error
        ColorSchemeKey.OnError -> onError
    }

    /** The colour of text and icons on a container of this scheme; on any other colour, the surface's content. */
    fun contentFor(container: Long): Long = when (container) {
        primary -> onPrimary
        primaryContainer -> onPrimaryContainer
        error -> onError
        background -> onBackground
        else -> onSurface
    }

    companion object {
        private fun argb(value: Long): Long = Color.fromArgb(value.toInt())

        /** The app's dark scheme: light text on dark surfaces, a red accent for buttons and links, a brighter red for errors. */
        @JvmStatic fun dark() = Dimens2(
            primary = argb(0xFFE5484D), onPrimary = argb(0xFFFFFFFF),
            primaryContainer = argb(0xFF5C1F24), onPrimaryContainer = argb(0xFFFFDADB),
            secondary = argb(0xFFF2B84B), secondaryContainer = argb(0xFF3A3120),
            background = argb(0xFF0E0E12), onBackground = argb(0xFFF4F4F6),
            surface = argb(0xFF17171D), onSurface = argb(0xFFF4F4F6),
            surfaceVariant = argb(0xFF26262E), onSurfaceVariant = argb(0xFFB4B4C0),
            surfaceContainerHighest = argb(0xFF33333D), outline = argb(0xFF5E5E6B),
            error = argb(0xFFFF6B6B), onError = argb(0xFF1A0000),
        )
    }
}

/** A text style: its size in sp, its weight, and its colour (0: the content's colour). */
class TextStyle @JvmOverloads constructor(
    @JvmField val fontSize: Float,
    @JvmField val fontWeight: Int = 400,
    @JvmField val color: Long = 0L,
) {
    override fun toString() = "TextStyle(${fontSize}sp, $fontWeight)"

    companion object {
        @JvmField val DEFAULT = TextStyle(14f)

        /**
         * style with some fields replaced, as Java callers copy it: (style, color, fontSize, fontWeight, fontStyle,
         * letterSpacing, lineHeight, textAlign, mask); a set bit of mask keeps style's field (1 color, 2 fontSize,
         * 4 fontWeight). The style holds no font style, spacing, line height or alignment, so those are not kept.
         */
        @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
                            lineHeight: Long, textAlign: Any?, mask: Int): TextStyle = TextStyle(
            if (mask and 2 != 0) style.fontSize else TextUnits.value(fontSize),
            if (mask and 4 != 0) style.fontWeight else (fontWeight as? Number)?.toInt() ?: style.fontWeight,
            if (mask and 1 != 0) style.color else color,
        )
    }
}

/**
 * The type scale, from the largest display style (a) down to the smallest label (o); the named fields are its styles
 * under the names the screens read them by. Sizes rise from captions and body text to titles and headlines.
 */
class MaterialTheme {
    @JvmField val a = TextStyle(40f, 400)
    @JvmField val b = TextStyle(36f, 400)
    @JvmField val c = TextStyle(32f, 400)
    @JvmField val d = TextStyle(28f, 600)
    @JvmField val e = TextStyle(24f, 600)
    @JvmField val f = TextStyle(22f, 600)
    @JvmField val g = TextStyle(20f, 600)
    @JvmField val h = TextStyle(18f, 500)
    @JvmField val i = TextStyle(16f, 500)
    @JvmField val j = TextStyle(16f, 400)
    @JvmField val k = TextStyle(14f, 400)
    @JvmField val l = TextStyle(12f, 400)
    @JvmField val m = TextStyle(14f, 500)
    @JvmField val n = TextStyle(12f, 500)
    @JvmField val o = TextStyle(11f, 500)

    @JvmField val headline = d
    @JvmField val heading = d
    @JvmField val headlineStyle = d
    @JvmField val title = f
    @JvmField val titleStyle = f
    @JvmField val headerStyle = g
    @JvmField val valueStyle = g
    @JvmField val itemStyle = i
    @JvmField val body = j
    @JvmField val bodyStyle = j
    @JvmField val bodySmall = k
    @JvmField val label = m
    @JvmField val labelStyle = m
    @JvmField val caption = l
    @JvmField val captionStyle = l
}

/** The content dimensions: a the widest a screen's content grows, b the widest a button grows, c a button's height. */
class bb7 {
    @JvmField val a = 600f
    @JvmField val b = 400f
    @JvmField val c = 52f
}

// The Kotlin screens' names of the same classes.
typealias Palette = Dimens2
typealias ColorPalette = Dimens2
typealias TextStyles = MaterialTheme
typealias TypeScale = MaterialTheme

/** The colour scheme's local, and the content colour that goes with a container. */
object a01 {
    @JvmField val a = AppTheme.colors

    @JvmStatic fun b(container: Long, composer: Composer): Long = (composer.consume(a) as Dimens2).contentFor(container)
}

/** The type scale's local. */
object b58 {
    @JvmField val a = AppTheme.typography
}

/** The content dimensions' local. */
object cb7 {
    @JvmField val a = AppTheme.dimens
}

/** The colour scheme's local, and the switch's colour roles and disabled opacities. */
object DimensLocal {
    @JvmField val LOCAL = AppTheme.colors

    /**
     * The colour scheme from Material's 35 colour roles; a role whose bit is set in mask (roles 0-31)
     * or mask2 (roles 32-34) keeps the default scheme's colour. The scheme keeps the roles it has.
     */
    @JvmStatic fun create(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
        surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long,
        surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long,
        mask: Int, mask2: Int,
    ): Dimens2 {
        val d = Dimens2.dark()
        fun pick(bit: Int, value: Long, default: Long) =
            if ((if (bit < 32) mask ushr bit else mask2 ushr (bit - 32)) and 1 != 0) default else value
        return Dimens2(
            pick(0, primary, d.primary), pick(1, onPrimary, d.onPrimary), pick(2, primaryContainer, d.primaryContainer),
            pick(3, onPrimaryContainer, d.onPrimaryContainer), pick(5, secondary, d.secondary),
            pick(7, secondaryContainer, d.secondaryContainer), pick(13, background, d.background),
            pick(14, onBackground, d.onBackground), pick(15, surface, d.surface), pick(16, onSurface, d.onSurface),
            pick(17, surfaceVariant, d.surfaceVariant), pick(18, onSurfaceVariant, d.onSurfaceVariant),
            pick(32, surfaceContainerHighest, d.surfaceContainerHighest), pick(26, outline, d.outline),
            pick(22, error, d.error), pick(23, onError, d.onError),
        )
    }
    @JvmField val key = AppTheme.colors
    @JvmField val local = AppTheme.colors
    @JvmField val current = AppTheme.colors

    @JvmField val selectedHandleColor = ColorSchemeKey.OnPrimary
    @JvmField val selectedTrackColor = ColorSchemeKey.Primary
    @JvmField val selectedIconColor = ColorSchemeKey.OnPrimaryContainer
    @JvmField val unselectedHandleColor = ColorSchemeKey.Outline
    @JvmField val unselectedOutlineColor = ColorSchemeKey.Outline
    @JvmField val unselectedIconColor = ColorSchemeKey.SurfaceContainerHighest
    @JvmField val disabledSelectedHandleColor = ColorSchemeKey.Surface
    @JvmField val disabledSelectedTrackColor = ColorSchemeKey.OnSurface
    @JvmField val disabledSelectedIconColor = ColorSchemeKey.OnSurface
    @JvmField val disabledUnselectedHandleColor = ColorSchemeKey.OnSurface
    @JvmField val disabledUnselectedTrackColor = ColorSchemeKey.SurfaceContainerHighest
    @JvmField val disabledUnselectedOutlineColor = ColorSchemeKey.OnSurface
    @JvmField val disabledUnselectedIconColor = ColorSchemeKey.SurfaceContainerHighest
    @JvmField val disabledSelectedHandleOpacity = 1.0f
    @JvmField val disabledSelectedIconOpacity = 0.38f
    @JvmField val disabledUnselectedHandleOpacity = 0.38f
    @JvmField val disabledUnselectedIconOpacity = 0.38f
    @JvmField val disabledTrackOpacity = 0.12f
}

/** Colours by value or by role. */
object ColorFactory {
    @JvmField val localColorScheme = AppTheme.colors

    /** A colour given as a 0xAARRGGBB literal. */
    @JvmStatic fun color(argb: Long): Long = Color.fromArgb(argb.toInt())
    @JvmStatic fun resolveColor(argb: Int): Long = Color.fromArgb(argb)

    /** The colour of a role in the current scheme. */
    @JvmStatic fun resolve(key: ColorSchemeKey, composer: Composer): Long = (composer.consume(AppTheme.colors) as Dimens2).fromToken(key)
}

/** The colour scheme's local under the names of the Kotlin screens, with the colour of a role. */
object ColorSchemeLocal {
    @JvmField val KEY = AppTheme.colors

    @JvmStatic fun fromToken(palette: Dimens2, key: ColorSchemeKey): Long = palette.fromToken(key)
    @JvmStatic fun contentFor(palette: Dimens2, container: Long): Long = palette.contentFor(container)
    @JvmStatic fun tokenValue(key: ColorSchemeKey, composer: Composer): Long = ColorFactory.resolve(key, composer)
}

object ColorTokens {
    @JvmField val LOCAL_COLORS = AppTheme.colors

    /** The filled button's container colour. */
    @JvmField val BUTTON: Long = Color.white

    @JvmStatic fun fromToken(key: ColorSchemeKey, composer: Composer): Long = ColorFactory.resolve(key, composer)
}

object PaletteLocal {
    @JvmField val local = AppTheme.colors

    @JvmStatic fun colorFor(key: ColorSchemeKey, composer: Composer): Long = ColorFactory.resolve(key, composer)
}

object ColorLocals {
    @JvmField val LOCAL_COLORS = AppTheme.colors
    @JvmField val local = AppTheme.colors
}

object ColorsLocal {
    @JvmField val LOCAL = AppTheme.colors
}

/** The theme's two locals. */
object ThemeLocals {
    @JvmField val LOCAL_COLORS = AppTheme.colors
    @JvmField val colors = AppTheme.colors
    @JvmField val typography = AppTheme.typography
}

/** The type scale's local under the names the screens read it by. */
object TypographyLocals {
    @JvmField val LOCAL_TYPOGRAPHY = AppTheme.typography
    @JvmField val LOCAL = AppTheme.typography
    @JvmField val local = AppTheme.typography
    @JvmField val LocalTypography = AppTheme.typography
}

object TypographyLocal {
    @JvmField val KEY = AppTheme.typography
    @JvmField val local = AppTheme.typography
}

object TypeScaleLocal {
    @JvmField val local = AppTheme.typography
    @JvmField val CURRENT = AppTheme.typography
}

object TypeScales {
    @JvmField val LOCAL_TYPOGRAPHY = AppTheme.typography
}

object TextStyleLocals {
    @JvmField val LOCAL = AppTheme.typography
}

object ContentColor {
    @JvmField val key = AppTheme.typography
}

/** Read as the type scale (key, local) and as the colour scheme (LOCAL). */
object LocalContentColor {
    @JvmField val key = AppTheme.typography
    @JvmField val local = AppTheme.typography
    @JvmField val LOCAL = AppTheme.colors
}

/** Fixed colours: black (the vector icons' fill), and the highlighted and muted values of the debug screens. */
object Colors {
    @JvmField val black: Long = Color.black
    @JvmField val Black: Long = black
    @JvmField val BLACK: Long = black
    @JvmField val highlight: Long = Dimens2.dark().primary
    @JvmField val muted: Long = Dimens2.dark().onSurfaceVariant
}

/** The colours of a top bar: its container (also when content scrolls under it), and its icons and title. */
class TopBarColors(
    @JvmField val containerColor: Long,
    @JvmField val scrolledContainerColor: Long,
    @JvmField val navigationIconContentColor: Long,
    @JvmField val titleContentColor: Long,
    @JvmField val actionIconContentColor: Long,
)

/** The top bars' height and colours. */
object TopBarDefaults {
    @JvmField val defaultHeight = 64f
    @JvmField val DEFAULT_HEIGHT = defaultHeight

    /** (container, scrolledContainer, navigationIcon, title, actionIcon, composer, defaults); bit 1 shl i of defaults: argument i left out. */
    @JvmStatic fun colors(container: Long, scrolledContainer: Long, navigationIcon: Long, title: Long, actionIcon: Long,
                          composer: Composer, defaults: Int): TopBarColors {
        val scheme = composer.consume(AppTheme.colors) as Dimens2
        fun pick(i: Int, given: Long, default: Long) = if (defaults and (1 shl i) != 0) default else given
        return TopBarColors(pick(0, container, scheme.surface), pick(1, scrolledContainer, scheme.surface),
            pick(2, navigationIcon, scheme.onSurface), pick(3, title, scheme.onSurface), pick(4, actionIcon, scheme.onSurfaceVariant))
    }

    /** TopAppBarDefaults.pinnedScrollBehavior: the bar stays; its state is remembered here. */
    @JvmStatic fun scrollBehavior(composer: Composer): TopBarScrollBehavior {
        var behavior = composer.rememberedValue()
        if (behavior === Composer.Empty) {
            behavior = TopBarScrollBehavior(null)
            composer.updateRememberedValue(behavior)
        }
        return behavior as TopBarScrollBehavior
    }
}

/** The outlined card's tokens. */
object OutlinedTokens {
    @JvmField val CONTAINER = ColorSchemeKey.Surface
    @JvmField val BORDER_COLOR = ColorSchemeKey.Outline
    @JvmField val BORDER_WIDTH = 1.0f
    @JvmField val ELEVATION = 0.0f
    @JvmField val SHAPE = ShapeKey.CornerMedium
}

/** The divider's colour role. */
object DividerTokens {
    @JvmField val color = ColorSchemeKey.Outline
}

/** The dialog's tokens. */
object DialogTokenSet {
    @JvmField val CONTAINER_COLOR = ColorSchemeKey.SurfaceContainerHighest
    @JvmField val CONTAINER_SHAPE = ShapeKey.CornerExtraLarge
    @JvmField val ICON_COLOR = ColorSchemeKey.Secondary
    @JvmField val HEADLINE_COLOR = ColorSchemeKey.OnSurface
    @JvmField val SUPPORTING_TEXT_COLOR = ColorSchemeKey.OnSurfaceVariant
}

/** The transparent colour. */
object BaseColors {
    @JvmField val transparent: Long = Color.fromArgb(0)
}
