/*
 * Emits one layout node whose modifier wraps the given modifier in a surface (shape, computed
 * container colour, border, elevation in pixels) and then a clickable with a ripple, and whose
 * children come from content. Each call either skips the whole group or rebuilds the modifiers and
 * updates the node in a fixed order: create or reuse the node, set measure policy, composition
 * locals, key hash and modifier, emit the children, then end the node.
 */
package unnamed

class ComposeContentLambda(
    val modifier: Modifier3,
    val animationSpec: ContainerShape,
    val duration: Long,
    val threshold: Float,
    val colors: BorderSpec,
    val shape: InteractionTracker,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val elevation: Float,
    val content: ComposableSlot
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, flags: Int) {
        // The body runs only when the composer reports, from the low bits of flags, that this call
        // can't be skipped; otherwise the group's previous output is kept.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val surfaceToken = SurfaceDefaults.DEFAULT
            val value = EmptyModifierElement.INSTANCE
            val modifier = this.modifier.then(value)
            val value2: Long = SurfaceHelpers.containerColor(duration, threshold, composer)

            val density = composer.consume(CompositionLocals.density) as DensityScale
            // Elevation is converted with the current density, so the same value gives more pixels
            // on a denser screen.
            val value3 = density.toPx(elevation)

            val border = SurfaceHelpers.surface(modifier, animationSpec, value2, colors, value3)
            val ripple = RippleFactory.create(0.0f, 7, 0L, false)

            val clickableModifier = SdkUtils.createModifierWithDefaults(
                border, shape, ripple, enabled, null, onClick, 24
            )
            val modifier3 = ModifierOps.decorate(clickableModifier)

            val ipMeasurePolicy =
                FontResolverKt.getOrCreateResolver(
                    AlignmentConstants.defaultAlignment,
                    true
                )
            val currentCompositeKeyHash: Int =
                NullChecks.currentCompositeKeyHash(composer)
            val compositionLocalMap =
                composer.currentLocalMap()

            val modifierChain: Modifier3 =
                ModifierChain.materialize(composer, modifier3)

            val constructor =
                ComposeNodeFactories.nodeFactory

            composer.startReusableNode()
            // A node is created only while the composer is inserting; on recomposition the
            // existing node is reused and its properties are set again below.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            ComposeNodeSetter.set(
                composer,
                ipMeasurePolicy,
                ComposeNodeFactories.setMeasurePolicy
            )
            ComposeNodeSetter.set(
                composer,
                compositionLocalMap,
                ComposeNodeFactories.setResolvedCompositionLocals
            )

            val block =
                ComposeNodeFactories.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant writes.
            if (composer.inserting || (composer.rememberedValue() != currentCompositeKeyHash)) {
                ProtoUtil.updateCompositeKeyHash(
                    currentCompositeKeyHash,
                    composer,
                    currentCompositeKeyHash,
                    block
                )
            }

            ComposeNodeSetter.set(
                composer,
                modifierChain,
                ComposeNodeFactories.setModifier
            )
            // Children are emitted after the node's properties are set and before end closes the
            // node's group.
            this.content.invoke(composer, 0)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }

}
