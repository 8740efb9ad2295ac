// Stand-in for Compose's FocusRequester and its modifier node: a requester knows the nodes that carry it while they are attached; the stand-in moves no focus.
package unnamed

/** A focus requester: the attached nodes that carry it. */
class FocusRequestHandle {
    val requesterNodes: MutableList<FocusRequestNode> = ArrayList()
}

/** The node of a focus-requester element: joins its requester's nodes while attached. */
class FocusRequestNode : Modifier3.Node() {
    lateinit var focusRequester: FocusRequestHandle

    override fun onAttach() { focusRequester.requesterNodes.add(this) }
    override fun onDetach() { focusRequester.requesterNodes.remove(this) }
}

