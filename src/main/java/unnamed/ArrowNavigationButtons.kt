/*
 * Draws a horizontal row holding a previous and a next arrow icon button, written as a composable
 * lambda. The composer arrives as the first argument and drives node creation, and the second
 * argument carries change flags that decide whether the body runs or is skipped. Each arrow icon
 * is built from vector path nodes once and kept in a SharedUtils field, so later calls reuse it.
 * Click handlers and enabled flags come straight from the constructor.
 */
package unnamed

class ArrowNavigationButtons(
    val onPreviousClick: () -> Unit,
    val previousEnabled: Boolean,
    val onNextClick: () -> Unit,
    val nextEnabled: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a UiComposer and p2 a Number; any other argument types throw ClassCastException
     * at the casts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        val changed = (p2 as Number).toInt()
        // The second argument to shouldExecute is false only when the low two bits of changed
        // equal 2. For changed = 2 it is false; for 0, 1 or 3 it is true. When shouldExecute
        // returns false, the whole group is skipped to its end.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Row layout node holding both buttons
            val measurePolicy = RowPolicies.measurePolicy(Arrangements.rowDefault, Alignments.rowDefault, composer, 0)
            val keyHash = ComposeKeys.currentKeyHash(composer)
            val locals = composer.currentLocals()
            val modifier = ModifierSupport.materialize(composer, ModifierRoot.empty)
            val factory = UiNodeOps.factory
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused. Either way, its measure policy, locals, key hash and modifier are
            // then set on it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
            val setKeyHash = UiNodeOps.setKeyHash
            // The key hash is written on insert or when the remembered value differs from it, so
            // an unchanged hash causes no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNodeOps.setModifier)

            // The icon is built only while cachedIconM is null. The path draws a left-pointing
            // chevron in a 24 by 24 viewport, and the result is stored for later calls.
            val previousIcon = SharedUtils.cachedIconM ?: run {
                val builder = ImageHelper(
                    "AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                )
                val defaultClipPath = VectorDefaults.emptyPath
                val fill = SolidFill(ColorConstants.fill)
                val pathNodes = ArrayList<Any>(32)
                pathNodes.add(MoveToNode(15.41f, 16.59f))
                pathNodes.add(LineToNode(10.83f, 12.0f))
                pathNodes.add(RelativeLineToNode(4.58f, -4.59f))
                pathNodes.add(LineToNode(14.0f, 6.0f))
                pathNodes.add(RelativeLineToNode(-6.0f, 6.0f))
                pathNodes.add(RelativeLineToNode(6.0f, 6.0f))
                pathNodes.add(RelativeLineToNode(1.41f, -1.41f))
                pathNodes.add(PathNodes.close)
                ImageHelper.addPath(builder, pathNodes, fill)
                builder.build().also { SharedUtils.cachedIconM = it }
            }
            val previousText = StringResources.stringResource(2131886419, composer)
            NavButtons.iconButton(onPreviousClick, previousIcon, previousText, null, previousEnabled, composer, 0, 8)

            // This is the mirrored right-pointing chevron, built the same way and cached in
            // cachedIconN.
            val nextIcon = SharedUtils.cachedIconN ?: run {
                val builder = ImageHelper(
                    "AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                )
                val defaultClipPath = VectorDefaults.emptyPath
                val fill = SolidFill(ColorConstants.fill)
                val pathNodes = ArrayList<Any>(32)
                pathNodes.add(MoveToNode(8.59f, 16.59f))
                pathNodes.add(LineToNode(13.17f, 12.0f))
                pathNodes.add(LineToNode(8.59f, 7.41f))
                pathNodes.add(LineToNode(10.0f, 6.0f))
                pathNodes.add(RelativeLineToNode(6.0f, 6.0f))
                pathNodes.add(RelativeLineToNode(-6.0f, 6.0f))
                pathNodes.add(RelativeLineToNode(-1.41f, -1.41f))
                pathNodes.add(PathNodes.close)
                ImageHelper.addPath(builder, pathNodes, fill)
                builder.build().also { SharedUtils.cachedIconN = it }
            }
            val nextText = StringResources.stringResource(2131886418, composer)
            NavButtons.iconButton(onNextClick, nextIcon, nextText, null, nextEnabled, composer, 0, 8)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
