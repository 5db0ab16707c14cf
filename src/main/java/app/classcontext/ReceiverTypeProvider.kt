/*
 * Receiver context that always supplies a non-null receiver type.
 */
package app.classcontext

import s9.KotlinType

internal interface ReceiverTypeProvider : ReceiverContext {
    val receiverType: KotlinType
}
