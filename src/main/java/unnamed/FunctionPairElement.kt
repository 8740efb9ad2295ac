/*
 * Carries two optional functions over Pair<Int, Any?> into a Compose modifier node. create builds
 * a FunctionPairNode that holds them, and update copies them onto an existing node. Equality
 * compares the functions by reference, so only the same lambda instances count as an unchanged
 * element.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class FunctionPairElement(
  private val keyFunction: ((Pair<Int, Any?>) -> Int)?,
  private val valueFunction: ((Pair<Int, Any?>) -> Any?)?
) : ModifierNodeElement<FunctionPairNode>() {

  override fun create(): FunctionPairNode {
    return FunctionPairNode().apply {
      this.keyFunction = this@FunctionPairElement.keyFunction
      this.valueFunction = this@FunctionPairElement.valueFunction
    }
  }

  override fun update(node: FunctionPairNode) {
    node.keyFunction = this@FunctionPairElement.keyFunction
    node.valueFunction = this@FunctionPairElement.valueFunction
  }

  override fun hashCode(): Int {
    var result = keyFunction?.hashCode() ?: 0
    result = 31 * result + (valueFunction?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is FunctionPairElement) {
      return false
    }

    // Identity, not structural, comparison: two separate but identical lambdas make the elements
    // unequal.
    if (keyFunction !== other.keyFunction) {
      return false
    }

    if (valueFunction !== other.valueFunction) {
      return false
    }

    return true
  }
}
