/*
 * Defines a singleton two-argument function that calls e on its z_2 receiver with the h_2 argument
 * and returns the result. For reflection it reports z_2 as the owner class, loadFunction as the
 * name and a fixed JVM signature string.
 */
package w7

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import o9.z_2
import w8.h_2

/**
 * Function reference to z_2's loadFunction.
 */
object a_2 : FunctionReference(
    2
), Function2<z_2, h_2, Any?> {
    override fun invoke(receiver: z_2, function: h_2): Any? {
        return receiver.e(function)
    }
    
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(
            z_2::class.java
        )
    }
    
    override fun getName(): String {
        return "loadFunction"
    }
    
    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }
}
