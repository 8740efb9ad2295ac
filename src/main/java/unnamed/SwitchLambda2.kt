/*
 * Runs one of eighteen bodies, chosen by the integer kind fixed at construction, whenever this
 * three-argument function is invoked. Kinds 0 through 16 each have their own branch, and any other
 * value falls to the final branch. Each branch casts captured, and whichever of p1, p2 and p3 it
 * reads, to concrete types, so a caller must pair each kind with matching arguments or the cast
 * throws. Eleven branches take a Composer in p2, and most of those test an Int flag word in p3
 * before emitting calls or calling composer.R. Return values differ by branch: Unit, a Boolean,
 * null, or a computed result.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import kotlinx.serialization.KSerializer

/**
 * Shared three-argument lambda; [kind] selects which body runs against [captured].
 */
class SwitchLambda2(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores lock as captured with kind 7, so invoke runs the b75 branch against it.
     */
    constructor(lock: b75, owner: a75) : this(lock, 7)

    /**
     * Covers the unchecked generic casts below, such as MutableState<Any?>, Function1<Any?, Unit>
     * and Function0<Unit>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // empty is the marker that composer.L results are compared against in kinds 10, 16 and the
        // final branch. modifier is the starting value fed into the SizeModifiers, dja and gi1
        // chains.
        val empty = Composer.a
        val modifier = Modifier3.b
        // The value of the chosen branch is what invoke returns; a branch whose casts do not match
        // its arguments throws ClassCastException before any work is done.
        return when (kind) {
            0 -> {
                val state = captured as d9
                val composer = p2 as Composer
                val flags = p3 as Int
                // The second argument is false only when bit 0 is clear and bit 4 is set: flags 16
                // gives 16 and 0x11 = 16, so false, while flags 17 gives 17, so true.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val shape = ha1.a
                    // Builds q19.d from the Dimens2.s value read through composer.j(a01.a) and the
                    // ha1.a shape, and wraps o9(state, 0) with ComposeHelpers.P under key
                    // -1816122507.
                    gi5.f(
                        q19.d((composer.j(a01.a) as Dimens2).s, shape),
                        ComposeHelpers.P(-1816122507, o9(state, 0), composer),
                        composer,
                        56
                    )
                } else {
                    // Runs instead of the gi5.f call whenever composer.O returns false for the
                    // flags.
                    composer.R()
                }
                Unit
            }
            1 -> {
                val state = captured as b9
                val composer = p2 as Composer
                val flags = p3 as Int
                // Same flag test and gi5.f call as kind 0, but with a b9 state, p9 content and key
                // 536023077.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val shape = ha1.a
                    gi5.f(
                        q19.d((composer.j(a01.a) as Dimens2).s, shape),
                        ComposeHelpers.P(536023077, p9(state, 0), composer),
                        composer,
                        56
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            2 -> {
                // Ignores p2 and p3. p1 must be a non-null Throwable, because a null p1 fails the
                // cast.
                val handler = captured as qz3
                val throwable = p1 as Throwable
                handler.invoke(throwable)
                Unit
            }
            // Returns a Boolean. It is true only when self.u holds, the mapped offsets differ from
            // the stored pair, and both offsets lie in range.
            3 -> {
                val self = captured as nd1
                var start = p1 as Int
                var end = p2 as Int
                val alreadyMapped = p3 as Boolean
                // Offsets are mapped through the transformation unless already mapped.
                if (!alreadyMapped) {
                    start = self.w.j(start)
                }
                if (!alreadyMapped) {
                    end = self.w.j(end)
                }
                val changed: Boolean
                if (self.u) {
                    val selection = self.r.b
                    // self.r.b packs start in the high 32 bits and end in the low 32. For start 3
                    // and end 7 it holds (3L shl 32) or 7, so a request for 3..7 is unchanged and
                    // returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // The upper bound is inclusive. With length 10, start 4 and end 10 passes,
                        // while start 4 and end 12 fails and takes the reset path below.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= self.r.a.b.length) {
                            // Only an unmapped, non-empty range calls self.x.h(true). A collapsed
                            // range or an already mapped pair calls t(false) and q(gg3.None)
                            // instead.
                            if (!alreadyMapped && start != end) {
                                self.x.h(true)
                            } else {
                                val selectionManager = self.x
                                selectionManager.t(false)
                                selectionManager.q(gg3.None)
                            }
                            // Passes an us7 built from self.r.a and cl0.c(start, end) to self.s.v.
                            // This happens only inside the valid range.
                            self.s.v.invoke(us7(self.r.a, cl0.c(start, end), null))
                            changed = true
                        } else {
                            // An out-of-range pair does not call self.s.v, so nothing is sent and
                            // the branch reports false.
                            val selectionManager = self.x
                            selectionManager.t(false)
                            selectionManager.q(gg3.None)
                            changed = false
                        }
                    } else {
                        changed = false
                    }
                } else {
                    changed = false
                }
                changed
            }
            4 -> {
                // Ignores p1 and p3. Reads change.c from the r16 in p2 and passes it, with xj4.q,
                // to onClick.b.a.
                val onClick = captured as cl4
                val change = p2 as r16
                onClick.b.a(change.c, xj4.q)
                Unit
            }
            5 -> {
                val onStart = captured as wq1
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // Passes onStart and every remaining argument as null, false or 0 to uq1.b.
                    uq1.b(onStart, null, null, null, null, null, false, null, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                // The state is read through the read-only State view; a null value emits only the
                // W(695082107) and p(false) pair and builds no node.
                val current: State<Any?> = captured as MutableState<Any?>
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val value = current.value as op3?
                    if (value == null) {
                        composer.W(695082107)
                        composer.p(false)
                    } else {
                        composer.W(695082108)
                        // The modifier starts as gi1.s0 with n63.u(composer).f, then
                        // SizeModifiers.d with 1.0f, then dja.H with 16.0f.
                        val padded = dja.H(SizeModifiers.d(gi1.s0(modifier, n63.u(composer).f), 1.0f), 16.0f)
                        val measurePolicy = BoxPolicies.d(AlignmentConstants.c, false)
                        val hash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = ModifierChain.M(composer, padded)
                        val factory = ComposeNodeFactories.b
                        // composer.S chooses between k(factory) and j0. The Asserts calls then
                        // pair the measure policy with f, the local map with e and the hash with
                        // g, call P with h, and pair the modifier with d; kind 12 uses the same
                        // order.
                        composer.Z()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.j0()
                        }
                        Asserts.X(composer, measurePolicy, ComposeNodeFactories.f)
                        Asserts.X(composer, localMap, ComposeNodeFactories.e)
                        Asserts.X(composer, hash, ComposeNodeFactories.g)
                        Asserts.P(composer, ComposeNodeFactories.h)
                        Asserts.X(composer, materialized, ComposeNodeFactories.d)
                        // lp3 and mp3 are matched by type and carry their a field into zk9, while
                        // np3.b, np3.c and np3.a are matched by equality and call zk9 with null.
                        if (value is lp3) {
                            composer.W(-1591398108)
                            zk9.a(value.a, 0, composer, null)
                            composer.p(false)
                        } else if (value == np3.b) {
                            composer.W(-1591232196)
                            zk9.e(null, composer, 0)
                            composer.p(false)
                        } else if (value == np3.c) {
                            composer.W(-1591095486)
                            zk9.j(null, composer, 0)
                            composer.p(false)
                        } else if (value is mp3) {
                            composer.W(-1590955521)
                            zk9.c(value.a, 0, composer, null)
                            composer.p(false)
                        } else {
                            // Any op3 value that matches none of the cases above and is not np3.a
                            // ends in the exception from bh5.o with key 918493965.
                            if (value != np3.a) {
                                throw bh5.o(composer, 918493965, false)
                            }
                            composer.W(-1590788896)
                            zk9.d(null, composer, 0)
                            composer.p(false)
                        }
                        composer.p(true)
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                Unit
            }
            7 -> {
                val self = captured as b75
                // Calls b75.j.set(self, null) before self.i(null); all three arguments are
                // ignored.
                b75.j.set(self, null)
                self.i(null)
                Unit
            }
            8 -> {
                val painter = captured as Painter2
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // Calls fm3.b with the painter, 0L, and the fixed values 56 and 12.
                    fm3.b(painter, null, null, 0L, composer, 56, 12)
                } else {
                    composer.R()
                }
                Unit
            }
            9 -> {
                val loadAd = captured as cx
                val composer = p2 as Composer
                // Unlike the other composable branches, this one does no flag test and never calls
                // composer.R; p3 is not read.
                fx.s(loadAd, composer, 0)
                Unit
            }
            10 -> {
                val item = captured as uk5
                val itemScope = p1 as hp5
                val composer = p2 as Composer
                var flags = p3 as Int
                // When flag bits 1 and 2 are both clear, ORs in 4 if composer.f(itemScope) is true
                // and 2 otherwise. Flags 0 with f true becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.f(itemScope)) 2 else 4)
                }
                // This mask includes bit 1. Flags 18 keeps its value because 18 and 6 = 2, and 18
                // and 0x13 = 18, so the test fails and composer.R runs.
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val content = item.a
                    val itemModifier = SizeModifiers.c(dja.G(modifier, itemScope), 1.0f)
                    // g75(22) is built and handed to composer.g0 only when composer.L returns the
                    // empty marker; any other stored value is reused as the callback.
                    var onChange = composer.L()
                    if (onChange == empty) {
                        onChange = g75(22)
                        composer.g0(onChange)
                    }
                    // Passes the item's content, the scoped full-size modifier, the callback and
                    // r81.a, with the fixed values 1769472 and 28.
                    ei1.b(
                        content,
                        itemModifier,
                        null,
                        null,
                        null,
                        onChange as Function1<Any?, Unit>,
                        r81.a,
                        composer,
                        1769472,
                        28
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            11 -> {
                val onClick = captured as d55
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    // Calls j77.a.a with onClick, colours from j77.d based on the Dimens2.j value,
                    // and w7.H(16.0f, 16.0f) as the size argument.
                    j77.a.a(
                        onClick,
                        null,
                        j77.d((composer.j(a01.a) as Dimens2).j, 0L, 0L, composer, 1022),
                        false,
                        w7.H(16.0f, 16.0f),
                        composer,
                        221190,
                        10
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            12 -> {
                // Builds an outer node, then an inner node inside it holding two texts. Both nodes
                // follow the same creation order as kind 6, and both receive p(true) at the end.
                val state = captured as z96
                val scope = p1 as ul0
                val composer = p2 as Composer
                var flags = p3 as Int
                // Same flag adjustment as kind 10, using composer.f(scope) to choose between 4 and
                // 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.f(scope)) 2 else 4)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    val horizontal = AlignmentConstants.p
                    // scope.a aligns the column with AlignmentConstants.g before SizeModifiers.d
                    // applies 1.0f.
                    val columnModifier = SizeModifiers.d(scope.a(modifier, AlignmentConstants.g), 1.0f)
                    val vertical = LayoutKit.e
                    val measurePolicy = ColumnPolicies.a(vertical, horizontal, composer, 48)
                    val hash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = ModifierChain.M(composer, columnModifier)
                    val factory = ComposeNodeFactories.b
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = ComposeNodeFactories.f
                    Asserts.X(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeNodeFactories.e
                    Asserts.X(composer, localMap, setLocalMap)
                    val setHash = ComposeNodeFactories.g
                    Asserts.X(composer, hash, setHash)
                    val reuseUpdate = ComposeNodeFactories.h
                    Asserts.P(composer, reuseUpdate)
                    val setModifier = ComposeNodeFactories.d
                    Asserts.X(composer, materialized, setModifier)
                    val items = state.b
                    val column = ColumnScope.a
                    // With state.b null, neither mo7.e nor the 32.0f spacer is emitted, so the
                    // inner node follows the outer start directly.
                    if (items == null) {
                        composer.W(-390451050)
                        composer.p(false)
                    } else {
                        composer.W(-390451049)
                        mo7.e(items, SizeModifiers.d(modifier, 1.0f), composer, 48)
                        Spacers.s(column, 32.0f, composer, 6)
                        composer.p(false)
                    }
                    // Applies dja.J(modifier, 16.0f, 0.0f, 2), then SizeModifiers.q with the bb7.a
                    // value read through composer.j(cb7.a).
                    val textModifier = SizeModifiers.q(dja.J(modifier, 16.0f, 0.0f, 2), 0.0f, (composer.j(cb7.a) as bb7).a, 1)
                    // Reuses the same vertical and horizontal arrangement as the outer node for
                    // the inner one.
                    val textPolicy = ColumnPolicies.a(vertical, horizontal, composer, 48)
                    val textHash = composer.T.hashCode()
                    val textLocalMap = composer.l()
                    val textMaterialized = ModifierChain.M(composer, textModifier)
                    composer.Z()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.j0()
                    }
                    Asserts.X(composer, textPolicy, setMeasurePolicy)
                    Asserts.X(composer, textLocalMap, setLocalMap)
                    // For the second node, q19.p stands in for the Asserts.X call that sets the hash;
                    // the policy, local map and modifier still go through Asserts.X.
                    q19.p(textHash, composer, setHash, composer, reuseUpdate)
                    Asserts.X(composer, textMaterialized, setModifier)
                    val title = cl0.f0(2131886644, composer)
                    val typography = b58.a
                    val titleStyle = (composer.j(typography) as MaterialTheme).e
                    // Both Text.d calls use wp7(3) and 118; only the text and the MaterialTheme
                    // style differ, e for the title and j for the body.
                    Text.d(title, null, 0L, wp7(3), 0, 0, 0, titleStyle, composer, 0, 118)
                    Spacers.s(column, 16.0f, composer, 6)
                    val body = cl0.f0(2131886643, composer)
                    val bodyStyle = (composer.j(typography) as MaterialTheme).j
                    Text.d(body, null, 0L, wp7(3), 0, 0, 0, bodyStyle, composer, 0, 118)
                    // Two p(true) calls follow the inner node, matching the two Z calls made for
                    // the outer and inner nodes.
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }
            13 -> {
                val builder = captured as ul6
                val index = p1 as Int
                val name = p2 as String
                val type = p3 as vb5
                // Chooses tl6.PATH when type is not fz0 and the serializer descriptor reports the
                // element at index as non-optional; otherwise it chooses tl6.QUERY.
                val ordinal = (
                    if (type !is fz0 && !(builder.b as KSerializer<*>).descriptor.isElementOptional(index)) tl6.PATH
                    else tl6.QUERY
                ).ordinal
                // Ordinal 0 appends a "/"-prefixed segment to builder.d, ordinal 1 calls
                // builder.f(name, "{name}") (for name "id" that is "{id}"), and any other ordinal
                // calls nu8.b and returns null.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        nu8.b()
                        return null
                    }
                    builder.f(name, "{$name}")
                } else {
                    val segment = bh5.p('}', "{", name)
                    // builder.d is cast to String, so it must hold a non-null String before this
                    // append.
                    builder.d = (builder.d as String) + "/" + segment
                }
                Unit
            }
            14 -> {
                val handler = captured as kx6
                // Ignores all three arguments and only calls handler.c.
                handler.c()
                Unit
            }
            15 -> {
                val self = captured as r77
                val scope = p1 as kp4
                // The placeable comes from dp4.v applied to the m91.a field of p3.
                val placeable = (p2 as dp4).v((p3 as m91).a)
                // When n52.c(NaN, NaN) is true, the offset is half of placeable.a for a vertical
                // self.l and half of placeable.b otherwise; else it comes from scope.q0(NaN).
                val offset = if (n52.c(Float.NaN, Float.NaN)) {
                    if (self.l == Orientation.Vertical) placeable.a / 2 else placeable.b / 2
                } else {
                    scope.q0(Float.NaN)
                }
                val width = placeable.a
                val height = placeable.b
                val alignmentLine = q77.f
                // Returns the scope.s result rather than Unit, passing the placeable size, a map
                // from q77.f to the offset, and i0(placeable, 11).
                scope.s(width, height, do4.b(Pair(alignmentLine, offset)), i0(placeable, 11))
            }
            16 -> {
                val self = captured as cj7
                val scope = p1 as o33
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (!composer.f(scope)) 2 else 4)
                }
                if (composer.O(flags and 1, (flags and 0x13) != 18)) {
                    composer.W(-305783190)
                    val status = self.d
                    val labelId: Int
                    // qi7 uses label 2131886692 and si7 uses 2131886694. ri7.a returns Unit after
                    // p(false) with no buttons, and any other status calls nu8.b and returns null.
                    if (status is qi7) {
                        labelId = 2131886692
                    } else {
                        if (status !is si7) {
                            if (status == ri7.a) {
                                composer.p(false)
                                return Unit
                            }
                            nu8.b()
                            return null
                        }
                        labelId = 2131886694
                    }
                    val label = cl0.f0(labelId, composer)
                    composer.p(false)
                    // When scope.a is true, two buttons are emitted, built with aj7 kinds 1 and 2;
                    // otherwise a single ei1.e button is built with aj7 kind 0.
                    if (scope.a) {
                        composer.W(-889196581)
                        val changed = composer.f(self)
                        var onPrimary = composer.L()
                        // The click lambda is rebuilt when composer.f(self) reports a change or
                        // nothing has been stored yet; otherwise the stored one is reused.
                        if (changed || onPrimary == empty) {
                            onPrimary = aj7(self, 1)
                            composer.g0(onPrimary)
                        }
                        val primaryClick = onPrimary as Function0<Unit>
                        val dimens = cb7.a
                        ei1.e(
                            label,
                            primaryClick,
                            SizeModifiers.d(
                                SizeModifiers.q(SizeModifiers.e(modifier, (composer.j(dimens) as bb7).c), 0.0f, (composer.j(dimens) as bb7).b, 1),
                                1.0f
                            ),
                            false,
                            0,
                            null,
                            composer,
                            0,
                            56
                        )
                        // The second button's label comes from id 2131886216, and it uses ei1.h
                        // with the same sized modifier as the primary button.
                        val secondaryLabel = cl0.f0(2131886216, composer)
                        val changedSecondary = composer.f(self)
                        var onSecondary = composer.L()
                        if (changedSecondary || onSecondary == empty) {
                            onSecondary = aj7(self, 2)
                            composer.g0(onSecondary)
                        }
                        ei1.h(
                            secondaryLabel,
                            onSecondary as Function0<Unit>,
                            SizeModifiers.d(
                                SizeModifiers.q(SizeModifiers.e(modifier, (composer.j(dimens) as bb7).c), 0.0f, (composer.j(dimens) as bb7).b, 1),
                                1.0f
                            ),
                            null,
                            composer,
                            0,
                            8
                        )
                        composer.p(false)
                    } else {
                        composer.W(-887730622)
                        val changed = composer.f(self)
                        var onPrimary = composer.L()
                        if (changed || onPrimary == empty) {
                            onPrimary = aj7(self, 0)
                            composer.g0(onPrimary)
                        }
                        val primaryClick = onPrimary as Function0<Unit>
                        val dimens = cb7.a
                        ei1.e(
                            label,
                            primaryClick,
                            SizeModifiers.d(
                                SizeModifiers.q(SizeModifiers.e(modifier, (composer.j(dimens) as bb7).c), 0.0f, (composer.j(dimens) as bb7).b, 1),
                                1.0f
                            ),
                            false,
                            0,
                            null,
                            composer,
                            0,
                            56
                        )
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                // Every kind outside 0 through 16 lands here, so such instances must capture an
                // ms7 and receive a Modifier3 in p1.
                val manager = captured as ms7
                val target = p1 as Modifier3
                val composer = p2 as Composer
                composer.W(1980580247)
                val density = composer.j(h61.h) as Density
                var rememberedSize = composer.L()
                // The nu3(0L) holder is created once and shared by both callbacks below, so the
                // position and update lambdas see the same size state.
                if (rememberedSize == empty) {
                    rememberedSize = pi7.M(nu3(0L))
                    composer.g0(rememberedSize)
                }
                val sizeState = rememberedSize as MutableState<Any?>
                val changedManager = composer.h(manager)
                var rememberedPosition = composer.L()
                // Uses composer.h rather than composer.f to detect a changed manager before
                // rebuilding tb4(19, manager, sizeState).
                if (changedManager || rememberedPosition == empty) {
                    rememberedPosition = tb4(19, manager, sizeState)
                    composer.g0(rememberedPosition)
                }
                val position = rememberedPosition as Function0<*>
                val changedDensity = composer.f(density)
                var rememberedUpdate = composer.L()
                // The update lambda gg7(density, sizeState, 1) is rebuilt when the density read
                // from composer.j(h61.h) changes.
                if (changedDensity || rememberedUpdate == empty) {
                    rememberedUpdate = gg7(density, sizeState, 1)
                    composer.g0(rememberedUpdate)
                }
                val update = rememberedUpdate as Function1<*, *>
                val result = ModifierChain.t(target, w40(26, position, update))
                composer.p(false)
                // Unlike the composable branches, this one returns the ModifierChain.t result, not Unit.
                result
            }
        }
    }
}
