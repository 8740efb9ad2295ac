// Stand-in for Firebase's component model as its dependency-cycle check reads it: components, their dependencies, qualified types and the graph's nodes.
package unnamed

/** A type, with the qualifier annotation it is provided under (or none). */
data class QualifiedType(@JvmField val qualifier: Class<*>?, @JvmField val type: Class<*>) {
    override fun toString() = if (qualifier == null) type.name else "@${qualifier.name} ${type.name}"
}

/** A dependency: on which type, its kind (0 optional, 1 required, 2 set) and injection (0 direct, 1 provider, 2 deferred). */
class DependencySpec(@JvmField val qualifiedType: QualifiedType, @JvmField val kind: Int, @JvmField val injection: Int)

/** A component: the types it provides, its dependencies and its type (0 value, 1 set). */
class ComponentSpec(
    @JvmField val providedInterfaces: Set<QualifiedType>,
    @JvmField val dependencies: Set<DependencySpec>,
    @JvmField val type: Int,
) {
    override fun toString() = "Component<${providedInterfaces.joinToString()}>"
}

/** A provided type, as a single value or as a set element. */
data class ProviderKey(@JvmField val type: QualifiedType, @JvmField val isSet: Boolean)

/** A component in the graph, with the nodes on each side of it. */
class ComponentNode(@JvmField val component: ComponentSpec) {
    @JvmField val dependencies = HashSet<ComponentNode>()
    @JvmField val dependents = HashSet<ComponentNode>()
}

/** A failure of the component graph (kind 1: a dependency cycle). */
class DependencyException(message: String, @JvmField val kind: Int) : RuntimeException(message)
