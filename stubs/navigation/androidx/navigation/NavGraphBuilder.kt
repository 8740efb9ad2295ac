// Stand-in for androidx.navigation (graph building): a graph built by route, or by a route class, with named arguments.
package androidx.navigation

import kotlin.reflect.KClass
import kotlin.reflect.KType

open class NamedNavArgument(val name: String, val argument: NavArgument?) {
    operator fun component1(): String = name
    operator fun component2(): NavArgument? = argument
}

class NavArgumentBuilder {
    var type: NavType<*> = NavType.StringType
    var nullable: Boolean = false
    var defaultValue: Any? = null

    /**
     * A null or unset default counts as absent here, so an explicit null default is lost; the
     * library marks a default as present once one is assigned, null included.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): NavArgument = NavArgument(type as NavType<Any?>, nullable, defaultValue != null, defaultValue)
}

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())

/** Collects destinations; [build] makes the graph whose start is [startDestination]. */
open class NavGraphBuilder(
    val provider: NavigatorProvider,
    private val startDestination: String,
    val route: String?
) {
    private val destinations = ArrayList<NavDestination>()

    // The typeMap is ignored here; the library uses it to give custom NavTypes to route class
    // properties.
    constructor(provider: NavigatorProvider, startDestination: KClass<*>, route: KClass<*>?, typeMap: Map<KType, NavType<*>>) :
        this(provider, RouteClasses.pattern(startDestination), route?.let { RouteClasses.pattern(it) })

    fun addDestination(destination: NavDestination) {
        destinations.add(destination)
    }

    open fun build(): NavGraph {
        val graph = NavGraph(NavGraphNavigator())
        graph.route = route
        graph.startDestinationRoute = startDestination
        for (destination in destinations) graph.addDestination(destination)
        return graph
    }
}

/** Routes of @Serializable route classes: the serial name, then "/{arg}" for each required and "?arg={arg}" for each optional property. */
object RouteClasses {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun pattern(type: KClass<*>): String {
        val descriptor = kotlinx.serialization.serializer(type.java).descriptor
        val path = StringBuilder(descriptor.serialName)
        val query = ArrayList<String>()
        for (i in 0 until descriptor.elementsCount) {
            val name = descriptor.getElementName(i)
            if (descriptor.isElementOptional(i)) query.add("$name={$name}") else path.append("/{").append(name).append('}')
        }
        return if (query.isEmpty()) path.toString() else path.append('?').append(query.joinToString("&")).toString()
    }

    /** The arguments of a route class's properties, typed by their kinds (strings, numbers, booleans); a nullable one may be null. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    fun arguments(type: KClass<*>): List<NamedNavArgument> {
        val descriptor = kotlinx.serialization.serializer(type.java).descriptor
        return (0 until descriptor.elementsCount).map { i ->
            val element = descriptor.getElementDescriptor(i)
            // Enums, lists and every other unmatched kind fall back to the string type in this
            // stub, whereas the library gives enums and lists their own types.
            val navType = when (element.kind) {
                kotlinx.serialization.descriptors.PrimitiveKind.BOOLEAN -> NavType.BoolType
                kotlinx.serialization.descriptors.PrimitiveKind.INT -> NavType.IntType
                kotlinx.serialization.descriptors.PrimitiveKind.LONG -> NavType.LongType
                kotlinx.serialization.descriptors.PrimitiveKind.FLOAT -> NavType.FloatType
                else -> NavType.StringType
            }
            NamedNavArgument(descriptor.getElementName(i), NavArgument(navType, element.isNullable))
        }
    }

    /** The route that [route] (an instance of a route class) stands for, its property values in the pattern. */
    @Suppress("UNCHECKED_CAST")
    fun routeOf(route: Any): String {
        val serializer = kotlinx.serialization.serializer(route.javaClass) as kotlinx.serialization.KSerializer<Any>
        val json = kotlinx.serialization.json.Json.encodeToJsonElement(serializer, route) as kotlinx.serialization.json.JsonObject
        val descriptor = serializer.descriptor
        val path = StringBuilder(descriptor.serialName)
        val query = ArrayList<String>()
        for (i in 0 until descriptor.elementsCount) {
            val name = descriptor.getElementName(i)
            val element = json[name] ?: continue
            val text = (element as? kotlinx.serialization.json.JsonPrimitive)?.let { if (it.isString) it.content else it.toString() } ?: element.toString()
            val encoded = android.net.Uri.encode(text)
            if (descriptor.isElementOptional(i)) query.add("$name=$encoded") else path.append('/').append(encoded)
        }
        return if (query.isEmpty()) path.toString() else path.append('?').append(query.joinToString("&")).toString()
    }
}
