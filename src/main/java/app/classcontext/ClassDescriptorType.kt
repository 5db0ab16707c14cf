/*
 * Receiver context wrapping one class descriptor. Its type is the descriptor's default type, read
 * on each access, and its equality and hash follow the descriptor alone.
 */
package app.classcontext

import d8.ClassDescriptor
import g8.b_2
import s9.KotlinType

internal class ClassDescriptorType(classDescriptor: b_2) : ReceiverContext,
    ClassDescriptorProvider {

    override val classDescriptor: ClassDescriptor = classDescriptor

    val classDescriptorAlias: ClassDescriptor = classDescriptor

    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // A null or foreign other makes the safe call yield null, and comparing the non-null
        // descriptor with null gives false.
        val that = other as? ClassDescriptorType

        return classDescriptor == that?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }
}
