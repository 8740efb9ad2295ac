// Stand-in for Firebase components (renamed): InstanceProvider, handing out a component's instance.
package unnamed

fun interface InstanceProvider {
    fun get(): Any?
}
