// Stand-in for kotlinx-serialization's NullableSerialDescriptor (internal to the library): the element's descriptor marked nullable, as the library makes it.
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable

fun NullableSerialDescriptor(original: SerialDescriptor): SerialDescriptor = original.nullable
