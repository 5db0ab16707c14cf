/*
 * Receiver context carrying optional annotations and a receiver type, chained to a parent context
 * that may be null.
 */
package app.classcontext

import d8.a_2
import s9.KotlinType

internal class ReceiverTypeContext(
    val annotations: a_2?,
    receiverType: KotlinType,
    receiverContext: ReceiverContext?
) : ContextBase(type = receiverType, parent = receiverContext) {

    override fun toString(): String {
        return "Cxt { $annotations }"
    }
}
