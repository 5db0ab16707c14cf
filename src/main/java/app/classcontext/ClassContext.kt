/*
 * Receiver context for a class that pairs a class descriptor with a receiver type and is always
 * built with no parent.
 */
package app.classcontext

import d8.ClassDescriptor
import s9.KotlinType

internal class ClassContext(
    val classDescriptor: ClassDescriptor,
    receiverType: KotlinType
) : ContextBase(type = receiverType, parent = null) {

    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
