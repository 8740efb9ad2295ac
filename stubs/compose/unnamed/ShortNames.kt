// Stand-in for Compose's layout, size, padding, text-align and runtime helpers under the short names of the Kotlin screens, joined to the stand-in's classes.
package unnamed

/** The empty modifier. */
val Modifier3.Companion.b: Modifier3 get() = Modifier3

/** The composer's marker of an unfilled slot. */
val Composer.Companion.a: Any get() = Composer.Empty

/** The column scope. */
val ColumnScope.Instance.a: ColumnScope get() = this

/** A text's alignment: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end. */
data class wp7(@JvmField val value: Int)

/** Alignments: c..k the box's nine (TopStart to BottomEnd), l..n the vertical three, o..q the horizontal three. */
val AlignmentConstants.c: Alignment get() = Alignment.TopStart
val AlignmentConstants.d: Alignment get() = Alignment.TopCenter
val AlignmentConstants.g: Alignment get() = Alignment.Center
val AlignmentConstants.l: Alignment.Vertical get() = Alignment.Top
val AlignmentConstants.m: Alignment.Vertical get() = Alignment.CenterVertically
val AlignmentConstants.o: Alignment.Horizontal get() = Alignment.Start
val AlignmentConstants.p: Alignment.Horizontal get() = Alignment.CenterHorizontally

/** Size modifiers: b fill the height, c fill both, d fill the width, e a fixed height, q bounds on the width (mask 1: no minimum, 2: no maximum). */
fun SizeModifiers.b(modifier: Modifier3, fraction: Float): Modifier3 = fillMaxHeight(modifier, fraction)
fun SizeModifiers.c(modifier: Modifier3, fraction: Float): Modifier3 = fillMaxSize(modifier, fraction)
fun SizeModifiers.d(modifier: Modifier3, fraction: Float): Modifier3 = fillMaxWidth(modifier, fraction)
fun SizeModifiers.e(modifier: Modifier3, height: Float): Modifier3 = height(modifier, height)
fun SizeModifiers.q(modifier: Modifier3?, min: Float, max: Float, mask: Int): Modifier3 = widthIn(modifier ?: Modifier3, min, max, mask)

/** Padding: H on every side, I horizontal and vertical, J the same with a mask of the sides left at zero (1 horizontal, 2 vertical). */
typealias dja = PaddingModifiers
fun PaddingModifiers.H(modifier: Modifier3, all: Float): Modifier3 = paddingAll(modifier, all)
fun PaddingModifiers.I(modifier: Modifier3, horizontal: Float, vertical: Float): Modifier3 = paddingSymmetric(modifier, horizontal, vertical)
fun PaddingModifiers.J(modifier: Modifier3, horizontal: Float, vertical: Float, mask: Int): Modifier3 =
    paddingSymmetric(modifier, horizontal, vertical, mask)

/** The column's measure policy. */
fun ColumnPolicies.a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutPolicy =
    measurePolicy(arrangement, alignment, composer, changed)

/** The modifier as the node keeps it. */
fun ModifierChain.M(composer: Composer, modifier: Modifier3): Modifier3 = materialize(composer, modifier)

/** Sets the node's key hash, then runs the node's update hook. */
object q19 {
    @JvmStatic fun p(hash: Int, composer: Composer, setter: Function2<*, *, *>, composer2: Composer, block: Function1<*, *>) =
        Asserts.setKeyHashAndInit(hash, composer, setter, composer2, block)

    /** R8's outlined message: the prefix followed by the builder's text. */
    @JvmStatic fun k(sb: StringBuilder, prefix: String): String = prefix + sb
}

/** Strings of the app's resources. */
object cl0 {
    @JvmStatic fun f0(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)

    /** The pager's scroll offset: the pages before the current one, at the layout's page size. */
    @JvmStatic fun x(state: hq5): Float = state.e.toFloat() * state.n().b
}

/** Text: (text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults). */
fun Text.Companion.d(text: String, modifier: Modifier3?, color: Long, textAlign: Any?, overflow: Int, maxLines: Int, minLines: Int,
                     style: Any?, composer: Composer, changed: Int, defaults: Int) =
    Text.label(text, modifier, color, textAlign, overflow, maxLines, minLines, style, composer, changed, defaults)

/** Spacers (s: a column's gap of the given height) and images (j). */
fun Spacers.Companion.s(scope: Any?, height: Float, composer: Composer, changed: Int) = Spacers.verticalSpace(scope, height, composer, changed)

/** An image of painter: (painter, description, modifier, alignment, alpha, colorFilter, composer, changed, defaults); bit 4 of defaults: no modifier. */
fun Spacers.Companion.j(painter: Any?, description: String?, modifier: Modifier3?, alignment: Any?, alpha: Float, colorFilter: Any?,
                        composer: Composer, changed: Int, defaults: Int) {
    val mod = if (defaults and 4 != 0) Modifier3 else modifier ?: Modifier3
    emitNode("Image", if (description != null) mod then PainterInfo(painter) then SemanticsElement(description = description) else mod then PainterInfo(painter))
}

/** Runtime helpers: P the remembered composable block of a key, d0 a test tag, f0 the changed flags a restart block passes on. */
fun ComposeHelpers.Companion.P(key: Int, block: Any?, composer: Composer): ComposableSlot = rememberBlock(key, block, composer)
fun ComposeHelpers.Companion.d0(modifier: Modifier3, tag: String): Modifier3 = testTag(modifier, tag)
fun ComposeHelpers.Companion.f0(flags: Int): Int = updateChangedFlags(flags)

/** The box's and the row's measure policies. */
fun BoxPolicies.d(alignment: Any?, propagateMinConstraints: Boolean): LayoutPolicy = measure(alignment, propagateMinConstraints)
fun RowPolicies.a(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutPolicy =
    measurePolicy(arrangement, alignment, composer, changed)

/** Modifier chaining under its short name. */
fun Modifier3.d(other: Modifier3): Modifier3 = this then other

/** A column child's equal share of the free space. */
fun ColumnScope.Instance.b(modifier: Modifier3): Modifier3 = modifier then WeightModifierElement(1f, true)

/** BackHandler: (enabled, onBack, composer, changed, defaults); bit 1 of defaults: enabled left out (true). */
fun ComposeHelpers.Companion.a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
    backHandler(enabled, onBack, composer, changed, defaults)

/** The row scope's instance under the Java code's name. */
object SpacerHolder : RowScope {
    @JvmField val instance: SpacerHolder = this

    /** The row's weight modifier: weight 1, filling or not. */
    fun weighted(modifier: Modifier3, fill: Boolean): Modifier3 = modifier then WeightModifierElement(1f, fill)
}

/** The row's measure policy under the Java code's names. */
object PainterFactory {
    @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): LayoutPolicy =
        RowPolicies.measurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = rowPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun create(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = rowPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rememberPainter(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int) = rowPolicy(arrangement, alignment, composer, changed)
}

/** Colours with another alpha. */
object ColorValues {
    @JvmStatic fun withAlpha(value: Long, alpha: Float): Long = Color.copyWithAlpha(value, alpha)
}

/** Gaps in a column (columnGap, a height) and in a row (rowGap, a width). */
object LayoutHelpers {
    @JvmStatic fun columnGap(scope: Any?, height: Float, composer: Composer, changed: Int) = Spacers.verticalSpace(scope, height, composer, changed)
    @JvmStatic fun rowGap(scope: Any?, width: Float, composer: Composer, changed: Int) = Spacers.horizontalSpace(scope, width, composer, changed)
}

/** Painters of the app's drawables. */
object ResourceHelpers {
    @JvmStatic fun painter(id: Int, changed: Int, composer: Composer): ResourcePainter = PainterResources.painterResource(id, changed, composer)

    /** A size in sp, packed as the code packs text units: the unit's type (1 sp, 2 em) in the high word, the value's float bits in the low. */
    @JvmStatic fun sp(value: Int): Long = (1L shl 32) or (java.lang.Float.floatToRawIntBits(value.toFloat()).toLong() and 0xffffffffL)
}

/** A colour value, boxed. */
typealias ColorValue = Color
val Color.Companion.transparent: Long get() = TRANSPARENT
fun Color.Companion.same(a: Long, b: Long): Boolean = areEqual(a, b)

/** Arrangements: wy a column's default (its children from the top), coa, goa and doa a gap of the given dp between children. */
typealias wy = Arrangement
typealias coa = Arrangement
typealias goa = Arrangement
typealias doa = Arrangement
fun wy(): Arrangement = Arrangement.Top
fun coa(space: Int): Arrangement = Arrangement.spacedBy(space.toFloat())
fun goa(space: Int): Arrangement = Arrangement.spacedBy(space.toFloat())
fun doa(space: Int): Arrangement = Arrangement.spacedBy(space.toFloat())
