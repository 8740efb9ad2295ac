package unnamed

import kotlinx.serialization.KSerializer

/** Collects serializers by class, starting from those of [base]. */
class RegistryBuilder(base: MapperBuilder) {
    val serializers = LinkedHashMap<Class<*>, KSerializer<*>>(base.serializers)

    fun register(type: Class<*>, serializer: KSerializer<*>): RegistryBuilder {
        serializers[type] = serializer
        return this
    }
}
