/*
 * Coordinates a scrolling delegate with an overscroll effect node. The active painter is
 * selectedPainter when useSecondary is set, otherwise primaryPainter. attachDelegate delegates to
 * that painter's effect node, and onAttach also creates one ScrollableDelegateNode and caches it.
 * updateProperties, layout direction changes and theme changes can replace the effect node, and
 * each then pushes the current settings into the cached delegate. reverseMode is derived from
 * layout direction and orientation.
 */
package unnamed

class ScrollContainerNode : DelegatingElementNode(), LocalValueConsumer, LayoutAwareNode {
    /**
     * The last OverscrollProvider read from the composition locals. A different value resets the
     * effect node.
     */
    var themeValue: OverscrollProvider? = null

    /**
     * The painter used when useSecondary is set. It is cleared to null whenever the theme changes.
     */
    var selectedPainter: OverscrollHandle? = null

    var reverseMode = false

    var alignment: ScrollTarget? = null
    var orientation: ScrollAxis? = null
    var clipContent = false
    var contentAlignment: FlingHandler? = null
    var shape: InteractionTracker? = null
    var contentScale: ViewportSpec? = null
    var useSecondary = false
    var primaryPainter: OverscrollHandle? = null

    /**
     * Created once in onAttach and kept after that; later changes reach it through update.
     */
    var cachedDelegate: ScrollableDelegateNode? = null

    /**
     * The effect node currently delegated to, or null if there is none.
     */
    var delegateNode: DelegatableElement? = null

    override fun shouldAutoAttach(): Boolean {
        return false
    }

    override fun onAttach() {
        // reverseMode is computed before the delegate is built, so the delegate starts with the
        // current direction.
        reverseMode = shouldReverse()

        attachDelegate()

        // A later attach keeps the existing delegate instead of building a second one.
        if (cachedDelegate == null) {
            val node = ScrollableDelegateNode(
                if (useSecondary) selectedPainter else primaryPainter,
                contentScale,
                contentAlignment,
                shape,
                orientation,
                alignment,
                clipContent,
                reverseMode,
            )

            delegate(node)

            cachedDelegate = node
        }
    }

    /**
     * Only the effect node is undelegated. delegateNode keeps its reference, so the next
     * attachDelegate delegates it again if it is not attached.
     */
    override fun onDetach() {
        delegateNode?.let {
            undelegate(it)
        }
    }

    override fun onLayoutChanged() {
        val currentReverseMode = shouldReverse()

        if (reverseMode != currentReverseMode) {
            reverseMode = currentReverseMode

            // Runs only when the direction really flips. It passes the current fields back through
            // updateProperties, which recomputes reverseMode and updates the delegate.
            updateProperties(
                if (useSecondary) selectedPainter else primaryPainter,
                contentScale,
                contentAlignment,
                shape,
                orientation,
                alignment,
                useSecondary,
                clipContent,
            )
        }
    }

    fun attachDelegate() {
        val current = delegateNode

        if (current == null) {
            // With useSecondary, reads are observed through NodeCallback kind 9 each time this
            // runs while no effect node is held.
            if (useSecondary) {
                SharedUtils.observeReads(this, NodeCallback(this, 9))
            }

            val painter = if (useSecondary) selectedPainter else primaryPainter
            if (painter != null) {
                val effectNode = painter.effectNode
                // An effect node that is already attached elsewhere is skipped. delegateNode then
                // stays null, as it also does when the painter is null.
                if (!effectNode.node.isAttached) {
                    delegate(effectNode)

                    delegateNode = effectNode
                    return
                }
            }
        } else if (!(current as ElementNode).node.isAttached) {
            delegate(current)
        }
    }

    // Layout direction is read only while attached; left-to-right is assumed otherwise
    fun shouldReverse(): Boolean {
        val ltr = LayoutDirectionMode.Ltr
        val layoutDirection = if (isAttached) NodeLookup.requireLayoutNode(this).layoutDirection else ltr
        val orientation = this.orientation

        // Returns false only for Rtl when the orientation is not Vertical. For example, Ltr gives
        // true, Rtl with Vertical gives true, and Rtl with Horizontal or null gives false.
        return layoutDirection != LayoutDirectionMode.Rtl || orientation == ScrollAxis.Vertical
    }

    fun updateProperties(
        primaryPainter: OverscrollHandle?,
        contentScale: ViewportSpec?,
        contentAlignment: FlingHandler?,
        shape: InteractionTracker?,
        orientation: ScrollAxis?,
        alignment: ScrollTarget?,
        useSecondary: Boolean,
        clipContent: Boolean,
    ) {
        this.alignment = alignment
        this.orientation = orientation

        var reset = false

        // The effect node is rebuilt when useSecondary flips, or when primaryPainter changes while
        // it is the active painter. A primary change made while the secondary is active is only
        // stored.
        if (this.useSecondary != useSecondary) {
            this.useSecondary = useSecondary
            reset = true
        }

        var updatePainter = false

        if (this.primaryPainter != primaryPainter) {
            this.primaryPainter = primaryPainter
            updatePainter = true
        }

        if (reset || (updatePainter && !useSecondary)) {
            delegateNode?.let {
                undelegate(it)
            }

            delegateNode = null
            attachDelegate()
        }

        this.clipContent = clipContent
        this.contentAlignment = contentAlignment
        this.shape = shape
        this.contentScale = contentScale

        // Recomputed here because orientation may have just changed.
        val reverseMode = shouldReverse()

        this.reverseMode = reverseMode

        // Before the first attach cachedDelegate is null. The new values then stay in the fields
        // until onAttach reads them.
        cachedDelegate?.update(
            if (this.useSecondary) selectedPainter else this.primaryPainter,
            contentScale,
            contentAlignment,
            shape,
            orientation,
            alignment,
            clipContent,
            reverseMode,
        )
    }

    override fun onThemeChanged() {
        // The theme is read from OverscrollLocals.current on this node.
        val theme = LocalValues.currentValueOf(
            this,
            OverscrollLocals.current,
        ) as OverscrollProvider?

        if (theme != themeValue) {
            themeValue = theme
            // Clearing selectedPainter means that, with useSecondary set, no effect node is
            // delegated until it is set again.
            selectedPainter = null

            delegateNode?.let {
                undelegate(it)
            }

            delegateNode = null
            attachDelegate()

            cachedDelegate?.let {
                it.update(
                    if (useSecondary) selectedPainter else primaryPainter,
                    contentScale,
                    contentAlignment,
                    shape,
                    orientation,
                    alignment,
                    clipContent,
                    reverseMode,
                )
            }
        }
    }
}
