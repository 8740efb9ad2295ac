package unnamed

/** Keeps the handler registered for each class (TypeRegistry registers two at class load). */
class ClassRegistry {
    private val handlers = LinkedHashMap<Class<*>, ClassHandler>()

    fun register(type: Class<*>, handler: ClassHandler) {
        handlers[type] = handler
    }
}

/** The one handler that TypeRegistry registers its classes with. */
object ClassHandler

/** A class that TypeRegistry registers beside itself. */
interface RegisteredClass
