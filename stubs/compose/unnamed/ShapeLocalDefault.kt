// Stand-in for Material 3's merged default-value lambda of the shapes composition local: kind 22 gives the default Shapes.
package unnamed

class SerializerFactory(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        22 -> Shapes()
        else -> throw NoWhenBranchMatchedException()
    }
}
