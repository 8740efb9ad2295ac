// Stand-in for the modifier node of Compose's FunctionPairElement: the two functions that its element gives it.
package unnamed

/** The node of a FunctionPairElement: the two functions it was given. */
class FunctionPairNode : Modifier3.Node() {
    var keyFunction: ((Pair<Int, Any?>) -> Int)? = null
    var valueFunction: ((Pair<Int, Any?>) -> Any?)? = null
}
