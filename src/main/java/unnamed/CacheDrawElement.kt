/*
 * Passes a clip flag and a draw block into a CacheDrawNode and overwrites both on update.
 * getPolicy runs that same block against a new Policy whose clip is preset from this element.
 */
package unnamed

internal class CacheDrawElement(
    val drawBlock: Policy.() -> Unit,
    val clip: Boolean
) : ModifierNodeElement<CacheDrawNode>(), ContentSource {
    
    override fun create(): CacheDrawNode = CacheDrawNode(clip, false, drawBlock)

    override fun update(node: CacheDrawNode) {
        node.clip = clip
        node.drawBlock = drawBlock
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheDrawElement) return false
        if (clip != other.clip) return false
        // The block is compared by reference, so two separately created lambdas count as different
        // even if their bodies are identical.
        if (drawBlock !== other.drawBlock) return false
        return true
    }

    override fun hashCode(): Int {
        var result = clip.hashCode()
        result = 31 * result + drawBlock.hashCode()
        return result
    }

    override fun getPolicy(): Policy
        {
            val policy = Policy()
            policy.clip = clip
            drawBlock(policy)
            return policy
        }
}
