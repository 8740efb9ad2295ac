// Stand-in name for kotlinx.coroutines.flow.FlowCollector as the decompiled flow blocks cast their collector to it.
package unnamed

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
