/*
 * Dispatches a two-argument call to one of sixteen branches picked by kind, reading its inputs
 * from the two captured arguments. Most branches cast firstArg, secondArg and p1, forward them to
 * a composable helper with a ComposeHelpers.f0 value, and ignore p2. Branches 6 and 14 and the
 * default branch read p2 as an Int and emit UI only when composer.O approves; otherwise they call
 * composer.R(). Branch 1 updates a float reference from a scroll delta, and branch 11 fills a
 * text-toolbar builder from the current selection, possibly adding text-classification items.
 * Every branch returns Unit.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * kind picks the branch in invoke, and any value outside 0 to 14 reaches the default branch.
 * firstArg and secondArg are cast to each branch's expected types, so a mismatch throws
 * ClassCastException when invoke runs.
 */
class ComposeLambda4(
    val kind: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Function2<Any?, Any?, Any?> {

    // Only the last argument selects the branch; the third one is ignored.
    constructor(firstArg: Any?, secondArg: Any?, changed: Int, kind: Int) : this(kind, firstArg, secondArg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // The delegating branches ignore p2 and always pass ComposeHelpers.f0(1); only branch 10
                // passes ComposeHelpers.f0(49).
                DigitalGoods.b(
                    firstArg as wh6,
                    secondArg as Function1<Any?, Unit>,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            1 -> {
                var ms = secondArg as ScrollScope
                var be = firstArg as Ref.FloatRef
                // be.a holds the last value seen. ms.a receives the difference between the new p1
                // and that value, and its return is added back. With be.a at 10 and p1 at 25, ms.a
                // gets 15; if it returns 6, be.a becomes 16.
                be.a += ms.a((p1 as Float) - be.a)
                return Unit
            }
            2 -> {
                kf1.l(
                    firstArg as u47,
                    secondArg as Function1<Any?, Unit>,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            3 -> {
                dra.g(
                    firstArg as Int?,
                    secondArg as Function0<Unit>,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            4 -> {
                Asserts.h(
                    firstArg as tf7,
                    secondArg as Modifier3,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            5 -> {
                kf1.r(
                    firstArg as cj7,
                    secondArg as Function1<Any?, Unit>,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            6 -> {
                val adapter = firstArg as SelectionState
                val function = secondArg as Function1<Any?, Unit>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is bit 0 of changed, and the second is false only when the
                // low two bits equal 2. For changed = 2 the call gets 0 and false; for changed = 3
                // it gets 1 and true. When composer.O returns false, only composer.R() runs.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier3.b
                    // The base modifier goes through LayoutKit.Y and then dja.J with 0f, 8f and 1.
                    // sr1.a0 wraps the result, which becomes the node's modifier through
                    // ModifierChain.M.
                    val padded = dja.J(LayoutKit.Y(modifier, LayoutKit.X(composer), true, true), 0f, 8f, 1)
                    val minSize = lw3.Min
                    val background = sr1.a0(padded)
                    val measurePolicy = ColumnPolicies.a(LayoutKit.e, AlignmentConstants.o, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val currentCompositionLocalMap = composer.l()
                    val materialize = ModifierChain.M(composer, background)
                    val factory = ComposeNodeFactories.b
                    // composer.S decides between k(factory) and j0(). The Asserts calls that
                    // follow pair values with ComposeNodeFactories fields in this order: policy,
                    // local map, key hash, then P, then modifier.
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    Asserts.X(composer, measurePolicy, ComposeNodeFactories.f)
                    Asserts.X(composer, currentCompositionLocalMap, ComposeNodeFactories.e)
                    Asserts.X(composer, compositeKeyHash, ComposeNodeFactories.g)
                    Asserts.P(composer, ComposeNodeFactories.h)
                    Asserts.X(composer, materialize, ComposeNodeFactories.d)
                    val b = cl0.f0(2131886143, composer)
                    // The first row is checked only for a DefaultSelection and the second only for
                    // an AlternateSelection. Their callbacks differ only by the tag 21 or 22 given
                    // to g27.
                    val checkBox = adapter.selection() is DefaultSelection
                    // A callback is reused from composer.L() unless composer.f(function) reports
                    // true or L returns the Composer.a object, which is compared by identity. In
                    // either case a fresh callback is built and stored with composer.g0.
                    val invalid = composer.f(function)
                    var next = composer.L()
                    val empty = Composer.a
                    if (invalid || next === empty) {
                        next = g27(function, 21)
                        composer.g0(next)
                    }
                    sr1.i(b, checkBox, next as Function0<Unit>, SizeModifiers.d(modifier, 1f), composer, 3072)
                    val b0 = cl0.f0(2131886564, composer)
                    val checkBox0 = adapter.selection() is AlternateSelection
                    val invalid0 = composer.f(function)
                    var next0 = composer.L()
                    if (invalid0 || next0 === empty) {
                        next0 = g27(function, 22)
                        composer.g0(next0)
                    }
                    sr1.i(b0, checkBox0, next0 as Function0<Unit>, SizeModifiers.d(modifier, 1f), composer, 3072)
                    val selection = adapter.selection()
                    // When the selection is not an OptionSelection, selectedId stays null, so no
                    // option with a non-null id is shown checked.
                    val selected = if (selection is OptionSelection) selection else null
                    var selectedId: Any? = null
                    if (selected != null) {
                        selectedId = selected.id
                    }
                    // composer.W before the loop is paired with composer.p(false) after it, and
                    // the final p(true) pairs with the earlier composer.Z().
                    composer.W(1575725337)
                    for (option in adapter.options) {
                        val title = option.title
                        val content = selectedId == option.id
                        // This check also includes composer.h(option), so a row's callback is
                        // rebuilt when either call reports true. The non-short-circuit or always
                        // evaluates both calls.
                        val invalid1 = composer.f(function) or composer.h(option)
                        var next1 = composer.L()
                        if (invalid1 || next1 === empty) {
                            next1 = tb4(16, function, option)
                            composer.g0(next1)
                        }
                        sr1.i(title, content, next1 as Function0<Unit>, SizeModifiers.d(modifier, 1f), composer, 3072)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                LayoutKit.u(
                    firstArg as ok7,
                    secondArg as Function1<Any?, Unit>,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            8 -> {
                LayoutKit.t(
                    firstArg as cx,
                    secondArg as bx,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            9 -> {
                IconKt.w(
                    firstArg as cx,
                    secondArg as r9,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            10 -> {
                (firstArg as xj4).a(
                    secondArg as Drawable,
                    p1 as Composer,
                    ComposeHelpers.f0(49)
                )
                return Unit
            }
            11 -> {
                val manager = firstArg as ms7
                val scope = secondArg as CoroutineScope
                val builder = p1 as gq7
                val context = p2 as Context
                val editable = manager.j()
                val text = manager.m()
                val selectedText: String? = if (text != null) text.b else null
                val range = manager.w
                val transformedRange: wt7? = if (range != null) {
                    val packed = range.a
                    val offsetMapping = manager.b
                    // range.a packs two ints. The high 32 bits and the low 32 bits are each mapped
                    // through offsetMapping.t and then joined by cl0.c into a new wt7. For packed
                    // 0x0000000500000009 the inputs are 5 and 9.
                    wt7(cl0.c(offsetMapping.t((packed shr 32).toInt()), offsetMapping.t((packed and 0xffffffffL).toInt())))
                } else {
                    null
                }
                val toolbar = manager.j
                val defaultItems = er(manager, scope, context, 28)
                bx5.a
                // The classification path needs API 28 or higher, a non-null selected text and
                // range, and a toolbar that is an ax5. Any other case adds only the default items,
                // and calls sr1.u if both text and range exist.
                if (Build.VERSION.SDK_INT >= 28 && selectedText != null && transformedRange != null && toolbar != null && toolbar is ax5) {
                    val rangeValue = transformedRange.a
                    val host = toolbar.h
                    val pending = toolbar.e
                    var classification: TextClassification? = null
                    var found: Any? = null
                    // A pending result is used only if toolbar.g holds an fq7 whose range matches
                    // by wt7.b and whose text equals the selection. Once pending.g() is true,
                    // pending.i(null) runs whether or not the result matched.
                    if (pending.g()) {
                        val value = toolbar.g.value as fq7?
                        classification = if (value != null && wt7.b(rangeValue, value.b) && selectedText == value.a) value.c else null
                        pending.i(null)
                        found = classification
                    }
                    if (found == null) {
                        defaultItems.invoke(builder)
                    } else {
                        val textClassification = classification!!
                        // The first classification item goes before the defaults. It uses index 0
                        // when actions exist, otherwise -1 when there is an icon or label together
                        // with an intent or click listener; if neither holds, nothing is added
                        // here.
                        if (!textClassification.actions.isEmpty()) {
                            builder.a.a(vq7(host, textClassification, 0))
                        } else if ((textClassification.icon != null || !TextUtils.isEmpty(textClassification.label)) &&
                            (textClassification.intent != null || textClassification.onClickListener != null)
                        ) {
                            builder.a.a(vq7(host, textClassification, -1))
                        }
                        defaultItems.invoke(builder)
                        val actions: List<RemoteAction> = textClassification.actions
                        val size = actions.size
                        // Each action after the first is added after the default items. With three
                        // actions the order is index 0, defaults, index 1, index 2.
                        for (i in 0 until size) {
                            val action = actions[i]
                            if (i > 0) {
                                builder.a.a(vq7(host, textClassification, i))
                            }
                        }
                    }
                    // On both paths sr1.u runs after all items are added, using the transformed
                    // range.
                    sr1.u(builder, context, editable, selectedText, transformedRange.a)
                } else {
                    defaultItems.invoke(builder)
                    if (selectedText != null && transformedRange != null) {
                        sr1.u(builder, context, editable, selectedText, transformedRange.a)
                    }
                }
                return Unit
            }
            12 -> {
                nx7.b(
                    firstArg as lx7,
                    secondArg as Function1<Any?, Unit>,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            13 -> {
                ListUtils.h(
                    firstArg as p78,
                    secondArg as Modifier3,
                    p1 as Composer,
                    ComposeHelpers.f0(1)
                )
                return Unit
            }
            14 -> {
                val function = firstArg as ComposableFunction3
                val adapter6 = secondArg as a98
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    // This branch passes adapter6 and 0 to the captured function.
                    function.invoke(adapter6, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // This branch handles kind 15 and any other unmatched value. It builds a column
                // holding a title from consumerView.c.c, styled by DigitalGoods.Q(consumerView.b),
                // followed by a full-width box whose content is the captured slot.
                val consumerView = firstArg as a98
                val complexMovieMapper = secondArg as ComposableSlot
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val modifier = Modifier3.b
                    val columnPolicy = ColumnPolicies.a(LayoutKit.e, AlignmentConstants.o, composer, 0)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.T)
                    val currentCompositionLocalMap = composer.l()
                    val materialize = ModifierChain.M(composer, modifier)
                    val factory = ComposeNodeFactories.b
                    // The outer node uses the same setup sequence as branch 6, but its modifier is
                    // the bare Modifier3.b.
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.f
                    Asserts.X(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeFactories.e
                    Asserts.X(composer, currentCompositionLocalMap, setLocalMap)
                    val setKeyHash = ComposeNodeFactories.g
                    Asserts.X(composer, compositeKeyHash, setKeyHash)
                    val applyKeyHash = ComposeNodeFactories.h
                    Asserts.P(composer, applyKeyHash)
                    val setModifier = ComposeNodeFactories.d
                    Asserts.X(composer, materialize, setModifier)
                    val title = consumerView.c.c
                    val style = DigitalGoods.Q(consumerView.b)
                    val b4 = ei1.h
                    UiComponentsKt.h(
                        title,
                        style,
                        UiComponentsKt.D(130f),
                        false,
                        b4,
                        null,
                        null,
                        composer,
                        24576,
                        104
                    )
                    val fillMaxWidth = SizeModifiers.d(modifier, 1f)
                    val boxPolicy = BoxPolicies.d(AlignmentConstants.c, false)
                    val boxKeyHash = java.lang.Long.hashCode(composer.T)
                    val boxLocalMap = composer.l()
                    val boxMaterialize = ModifierChain.M(composer, fillMaxWidth)
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    Asserts.X(composer, boxPolicy, setMeasurePolicy)
                    Asserts.X(composer, boxLocalMap, setLocalMap)
                    // q19.p takes the key hash and both key setters in place of the separate X and
                    // P calls used for the outer node.
                    q19.p(boxKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    Asserts.X(composer, boxMaterialize, setModifier)
                    // The slot runs after the box setup. The two p(true) calls then balance the
                    // two Z calls in this branch.
                    complexMovieMapper.invoke(composer, 0)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
