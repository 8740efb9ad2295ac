/*
 * Describes a scroll container as a modifier element. create builds a ScrollContainerNode from the
 * eight constructor values, and update pushes the same values into an existing node. equals and
 * hashCode let the framework tell whether an element changed.
 */
package unnamed

internal class ContentModifierElement(
    val source: OverscrollHandle?,
    val border: ViewportSpec?,
    val insets: FlingHandler?,
    val bounds: InteractionTracker?,
    val layoutMode: ScrollAxis,
    val config: ScrollTarget,
    val enabled: Boolean,
    val interactive: Boolean
) : ModifierNodeElement<ElementNode>() {

    /**
     * Node field names differ from the constructor names; for example, config becomes alignment
     * and source becomes primaryPainter.
     */
    override fun create(): ElementNode = ScrollContainerNode().apply {
        alignment = config
        orientation = layoutMode
        clipContent = enabled
        contentAlignment = insets
        shape = bounds
        contentScale = border
        useSecondary = interactive
        primaryPainter = source
    }

    override fun update(node: ElementNode) {
        (node as ScrollContainerNode).apply {
            // interactive and enabled are passed in this order, the reverse of their order in the
            // constructor.
            updateProperties(source, border, insets, bounds, layoutMode, config, interactive, enabled)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ContentModifierElement::class != other::class) return false
        val os = other as ContentModifierElement
        // The two negated terms together amount to enabled == os.enabled.
        return (config == os.config && layoutMode == os.layoutMode &&
                !(enabled && !os.enabled) && !(!enabled && os.enabled) &&
                insets == os.insets && bounds == os.bounds && border == os.border &&
                interactive == os.interactive && source == os.source)
    }

    override fun hashCode(): Int {
        var hashCode = config.hashCode() * 31
        // A constant false is folded in after enabled, so the hash has one more term than there
        // are fields.
        hashCode = HashHelper.combine(HashHelper.combine((layoutMode.hashCode() + hashCode) * 31, 31, enabled), 31, false)
        hashCode = (hashCode + (insets?.hashCode() ?: 0)) * 31
        hashCode = (hashCode + (bounds?.hashCode() ?: 0)) * 31
        hashCode = HashHelper.combine((hashCode + (border?.hashCode() ?: 0)) * 31, 31, interactive)
        return hashCode + (source?.hashCode() ?: 0)
    }
}
