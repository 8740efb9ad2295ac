// Stand-in for androidx.navigation (destinations and graphs): destinations keyed by route patterns such as "initial/{auth_type}".
package androidx.navigation

import android.os.Bundle

class NavArgument(
    val type: NavType<Any?>,
    val isNullable: Boolean = false,
    val isDefaultValuePresent: Boolean = false,
    val defaultValue: Any? = null
)

open class NavDestination(val navigatorName: String) {
    var parent: NavGraph? = null
        internal set
    var label: CharSequence? = null
    private val argumentMap = LinkedHashMap<String, NavArgument>()

    val arguments: Map<String, NavArgument> get() = argumentMap

    var route: String? = null
        set(value) {
            field = value
            id = value?.let { ("android-app://androidx.navigation/$it").hashCode() } ?: 0
        }

    /** The destination's own data (its id). */
    @JvmField val info = unnamed.DestinationInfo()

    var id: Int
        get() = info.id
        set(value) { info.id = value }

    constructor(navigator: Navigator<out NavDestination>) : this(navigator.name)

    /** [args] over the default values of this destination's arguments (a new bundle; null when both are empty). */
    fun withArgs(args: Bundle?): Bundle? {
        if (args == null && argumentMap.values.none { it.isDefaultValuePresent }) return null
        val bundle = Bundle()
        for ((name, argument) in argumentMap) if (argument.isDefaultValuePresent) argument.type.put(bundle, name, argument.defaultValue)
        if (args != null) bundle.putAll(args)
        return bundle
    }

    fun addArgument(name: String, argument: NavArgument) {
        argumentMap[name] = argument
    }

    /** This destination, then each graph that holds it, outward. */
    val hierarchy: Sequence<NavDestination> get() = generateSequence(this) { it.parent }

    /** The arguments that [route] gives to this destination's pattern, or null when it doesn't match. */
    open fun matchRoute(route: String): Bundle? {
        val pattern = this.route ?: return null
        val values = RoutePattern.match(pattern, route) ?: return null
        val bundle = Bundle()
        for ((name, text) in values) {
            val argument = argumentMap[name]
            val type = argument?.type ?: NavType.StringType
            type.put(bundle, name, if (text == null) null else type.parseValue(text))
        }
        for ((name, argument) in argumentMap) {
            if (!bundle.containsKey(name) && argument.isDefaultValuePresent) argument.type.put(bundle, name, argument.defaultValue)
        }
        return bundle
    }

    override fun toString(): String = "${javaClass.simpleName}(route=$route)"

    companion object {
        /** Read (and not used) by the transition lambdas before they walk a destination's hierarchy. */
        @JvmField val nextId: Int = 0
    }
}

open class NavGraph(navigatorName: String) : NavDestination(navigatorName) {
    private val nodeList = ArrayList<NavDestination>()

    val nodes: List<NavDestination> get() = nodeList

    var startDestinationRoute: String? = null

    constructor(navigator: Navigator<out NavGraph>) : this(navigator.name)

    fun addDestination(node: NavDestination) {
        node.parent = this
        nodeList.add(node)
    }

    fun findNode(route: String): NavDestination? =
        nodeList.firstOrNull { it.route == route } ?: parent?.findNode(route)

    val startDestination: NavDestination?
        get() = startDestinationRoute?.let { start -> nodeList.firstOrNull { it.route == start } }

    companion object {
        /** The destination the graph opens at: its start destination, followed into nested graphs. */
        @JvmStatic
        fun findStartDestination(graph: NavGraph): NavDestination {
            var destination: NavDestination = graph
            while (destination is NavGraph) destination = destination.startDestination ?: return destination
            return destination
        }
    }

    /** The leaf destination that [route] reaches and its arguments; a graph's route leads to its start destination. */
    fun resolve(route: String): Pair<NavDestination, Bundle>? {
        for (node in nodeList) {
            if (node is NavGraph) {
                node.resolve(route)?.let { return it }
                val args = node.matchRoute(route) ?: continue
                val start = node.startDestination ?: continue
                return start to (start.matchRoute(RoutePattern.fill(start.route ?: "", args)) ?: args)
            }
            val args = node.matchRoute(route) ?: continue
            return node to args
        }
        return null
    }
}

internal object RoutePattern {
    /** Values by placeholder name when [route] fits [pattern] ("a/{x}?y={y}"), else null. */
    fun match(pattern: String, route: String): Map<String, String?>? {
        val (patternPath, patternQuery) = split(pattern)
        val (routePath, routeQuery) = split(route)
        val patternSegments = patternPath.split('/')
        val routeSegments = routePath.split('/')
        if (patternSegments.size != routeSegments.size) return null
        val values = LinkedHashMap<String, String?>()
        for (i in patternSegments.indices) {
            val p = patternSegments[i]
            val r = routeSegments[i]
            if (p.startsWith("{") && p.endsWith("}")) {
                if (r.isEmpty()) return null
                values[p.substring(1, p.length - 1)] = android.net.Uri.decode(r)
            } else if (p != r) {
                return null
            }
        }
        val given = query(routeQuery)
        for ((key, placeholder) in query(patternQuery)) {
            val name = placeholder?.removePrefix("{")?.removeSuffix("}") ?: key
            if (given.containsKey(key)) values[name] = given[key]?.let { android.net.Uri.decode(it) }
        }
        return values
    }

    fun fill(pattern: String, args: Bundle): String {
        var result = pattern
        for (key in args.keySet()) {
            @Suppress("DEPRECATION")
            result = result.replace("{$key}", args.get(key)?.toString() ?: "")
        }
        // Optional (query) arguments that args does not give are left out.
        val (path, query) = split(result)
        val given = query.split('&').filter { it.isNotEmpty() && !(it.substringAfter('=', "").startsWith("{") && it.endsWith("}")) }
        return if (given.isEmpty()) path else path + "?" + given.joinToString("&")
    }

    private fun split(route: String): Pair<String, String> {
        val index = route.indexOf('?')
        return if (index < 0) route to "" else route.substring(0, index) to route.substring(index + 1)
    }

    private fun query(text: String): Map<String, String?> =
        text.split('&').filter { it.isNotEmpty() }.associate {
            val eq = it.indexOf('=')
            if (eq < 0) it to null else it.substring(0, eq) to it.substring(eq + 1)
        }
}
