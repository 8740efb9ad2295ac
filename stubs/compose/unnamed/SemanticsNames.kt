// Stand-in for Compose's semantics configuration and the accessibility node info it fills: keyed values of a node, the role and the page scroll actions.
package unnamed

import android.view.accessibility.AccessibilityNodeInfo

/** The keyed semantics values of a node. */
class SemanticsValues {
    private val values = LinkedHashMap<SemanticsKey<*>, Any?>()

    fun find(key: SemanticsKey<*>): Any? = values[key]
    operator fun <T> set(key: SemanticsKey<T>, value: T) { values[key] = value }
    fun contains(key: SemanticsKey<*>): Boolean = values.containsKey(key)
}

/** A node's semantics configuration. */
class SemanticsConfig {
    @JvmField val values = SemanticsValues()
    /** Whether the node's descendants' semantics merge into it, and whether its own clear theirs before merging. */
    @JvmField var mergeDescendants: Boolean = false
    @JvmField var clearBeforeMerge: Boolean = false
}

/** A semantics node as the accessibility code reads it. */
class SemanticsNodeRef(@JvmField val config: SemanticsConfig = SemanticsConfig())

/** A node's role (Compose's Role: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image, 6 dropdown list, 7 value picker, 8 carousel). */
data class RoleValue(@JvmField val value: Int)

/** An accessibility action a node defines: its label and what it does. */
class ActionEntry(@JvmField val label: String?, @JvmField val action: Function0<Boolean>?)

object SemanticsProps {
    @JvmField val ROLE = SemanticsKey<RoleValue>("Role")
    @JvmField val role = ROLE
    @JvmField val contentDescription = SemanticsKey<List<String>>("ContentDescription")
    @JvmField val contentType = SemanticsKey<Any?>("ContentType")
    @JvmField val contentDataType = SemanticsKey<Any?>("ContentDataType")
    @JvmField val fillableData = SemanticsKey<Any?>("FillableData")
    @JvmField val editableText = SemanticsKey<Any?>("EditableText")
    @JvmField val text = SemanticsKey<List<Any?>>("Text")
    @JvmField val disabled = SemanticsKey<Unit>("Disabled")
    @JvmField val focused = SemanticsKey<Boolean>("Focused")
    @JvmField val selected = SemanticsKey<Boolean>("Selected")
    @JvmField val toggleableState = SemanticsKey<Any?>("ToggleableState")
    @JvmField val password = SemanticsKey<Unit>("Password")
    @JvmField val isSensitiveData = SemanticsKey<Boolean>("IsSensitiveData")
    @JvmField val maxTextLength = SemanticsKey<Int>("MaxTextLength")
    @JvmField val HORIZONTAL_SCROLL = SemanticsKey<Any?>("HorizontalScrollAxisRange")
    @JvmField val VERTICAL_SCROLL = SemanticsKey<Any?>("VerticalScrollAxisRange")
}

object SemanticsActions {
    @JvmField val PAGE_UP = SemanticsKey<ActionEntry>("PageUp")
    @JvmField val PAGE_DOWN = SemanticsKey<ActionEntry>("PageDown")
    @JvmField val PAGE_LEFT = SemanticsKey<ActionEntry>("PageLeft")
    @JvmField val PAGE_RIGHT = SemanticsKey<ActionEntry>("PageRight")
}

object SemanticsChecks {
    /** A node that pages: it scrolls along an axis and defines a page action. */
    @JvmStatic fun isPageable(node: SemanticsNodeRef): Boolean {
        val values = node.config.values
        val scrolls = values.contains(SemanticsProps.HORIZONTAL_SCROLL) || values.contains(SemanticsProps.VERTICAL_SCROLL)
        return scrolls && (values.contains(SemanticsActions.PAGE_UP) || values.contains(SemanticsActions.PAGE_DOWN) ||
            values.contains(SemanticsActions.PAGE_LEFT) || values.contains(SemanticsActions.PAGE_RIGHT))
    }
}

/** One accessibility action of a node info: (action, id, label, command arguments). */
class ActionItem(action: Any?, @JvmField val id: Int, @JvmField val label: CharSequence?, arguments: Any?) {
    @JvmField val action: AccessibilityNodeInfo.AccessibilityAction = action as? AccessibilityNodeInfo.AccessibilityAction
        ?: AccessibilityNodeInfo.AccessibilityAction(id, label)
}

/** The accessibility node info of a virtual view, wrapping the platform's. */
class AccessibilityInfo(@JvmField val info: AccessibilityNodeInfo) {
    fun addAction(item: ActionItem) = info.addAction(item.action)
}
