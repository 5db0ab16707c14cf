/*
 * Uses kotlin-reflect's internal descriptor API to work out the type a type parameter takes under
 * a star projection, and the JVM signature string of a class member. starProjectionType finds the
 * type parameters of the declaration that owns the receiver and passes them, with the receiver's
 * upper bounds, to buildIntersectionType. jvmMemberSignature stands apart and only joins a class's
 * JVM internal name to a given descriptor.
 */
package app.util

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeInternalName
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.builtIns
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.fqNameSafe
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StarProjectionSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * Builds the star projection type for the given type parameters.
 * Substitutes the parameters in the first of the [upperBounds] with star projections,
 * and falls back to the default bound of [builtIns] if the substitution gives no type.
 */
fun buildIntersectionType(
    typeParameters: List<TypeConstructor>,
    upperBounds: List<KotlinType>,
    builtIns: KotlinBuiltIns
): KotlinType {
    val typeSubstitutor = TypeSubstitutor.create(
        StarProjectionSubstitution(typeParameters)
    )

    // first() throws on an empty bounds list; only the first bound is used. Example: for T :
    // Comparable<T> in class Box<T>, T is starred and the result is Comparable<*>. A null result
    // falls back to defaultBound.
    return typeSubstitutor.substitute(upperBounds.first(), Variance.OUT_VARIANCE)
        ?: builtIns.defaultBound
}

fun jvmMemberSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String {
    // A built-in class such as kotlin.String maps to java.lang.String; other classes give null and
    // use computeInternalName.
    val classId = JavaToKotlinClassMap.mapKotlinToJava(classDescriptor.fqNameSafe.toUnsafe())
    val internalName = classId?.let { JvmClassName.byClassId(it).internalName }
        ?: computeInternalName(classDescriptor, TypeMappingConfigurationImpl)
    // Gives, for example, "java/lang/String.length()I".
    return "$internalName.$jvmDescriptor"
}

fun TypeParameterDescriptor.starProjectionType(): KotlinType {
    val containingDeclaration = this.containingDeclaration
    // The owner decides which parameters are starred: all of a class's parameters, or the
    // callable's own.
    return when (containingDeclaration) {
        is ClassifierDescriptor -> {
            val typeConstructor = containingDeclaration.typeConstructor
            val parameters = typeConstructor.parameters
            val typeParameters = parameters.map { it.typeConstructor }

            buildIntersectionType(typeParameters, upperBounds, builtIns)
        }
        is CallableDescriptor -> {
            val typeParameters = containingDeclaration.typeParameters.map { it.typeConstructor }
            buildIntersectionType(typeParameters, upperBounds, builtIns)
        }
        else -> {
            // Any other owner throws.
            throw IllegalArgumentException(
                "Unsupported descriptor type to build star projection type based on type parameters of it"
            )
        }
    }
}
