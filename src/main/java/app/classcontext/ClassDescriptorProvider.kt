/*
 * Receiver context that may expose a class descriptor, which can be null.
 */
package app.classcontext

import d8.ClassDescriptor

internal interface ClassDescriptorProvider : ReceiverContext {
    val classDescriptor: ClassDescriptor?
}
