/*
 * Top-level helpers for the coroutine and reflection code. createChannel maps a capacity and an
 * overflow policy to a channel implementation. getFragments and hasNoFragments query a
 * LazyPackageFragmentProvider directly instead of building a full list. The rest check arguments,
 * compact lists, pair type parameters into a TypeSubstitutor and turn a raw result into a Result.
 */
package app.coroutines.internal

import app.coroutines.channels.AbstractChannel
import app.coroutines.channels.ArrayChannel
import app.coroutines.channels.BufferOverflow
import app.coroutines.channels.Channel
import app.coroutines.channels.ConflatedChannel
import app.coroutines.channels.LinkedListChannel
import app.coroutines.channels.RendezvousChannel
import app.coroutines.state.Failure
import app.reflect.descriptors.ClassDescriptor
import app.reflect.descriptors.LazyPackageFragmentProvider
import app.reflect.descriptors.PackageFragmentDescriptor
import app.reflect.descriptors.PackageFragmentProvider
import app.reflect.impl.TypeParameterOwner
import app.reflect.name.FqName
import app.reflect.typeutil.asTypeProjection
import app.reflect.types.TypeSubstitutor
import app.reflect.types.TypeSubstitutorFactory
import java.util.AbstractCollection
import java.util.ArrayList

public fun <E> createChannel(
  capacity: Int = 0,
  onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): AbstractChannel<E> = when (capacity) {
    // conflated
    -1 -> {
        // Throws IllegalArgumentException for -1 with any policy other than SUSPEND.
        require(onBufferOverflow == BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
        }
        ConflatedChannel(null)
    }
    // rendezvous
    0 -> {
        // A rendezvous channel is used only with SUSPEND. Any dropping policy gets a one-slot
        // ArrayChannel with that policy instead.
        if (onBufferOverflow == BufferOverflow.SUSPEND)
            RendezvousChannel(null)
        else
            ArrayChannel(1, onBufferOverflow, null)
    }
    Int.MAX_VALUE -> LinkedListChannel(null) // unlimited, ignores onBufferOverflow
    -2 -> ArrayChannel( // buffered, uses default capacity with SUSPEND
        if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
        onBufferOverflow,
        null
    )
    else -> {
        // createChannel(1, DROP_OLDEST) is routed to a ConflatedChannel, while createChannel(5,
        // DROP_LATEST) gives a five-slot ArrayChannel.
        if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            ConflatedChannel(null)
        else
            ArrayChannel(capacity, onBufferOverflow, null)
    }
}

fun AbstractCollection<Any>.addIfNotNull(obj: Any?) {
    if (obj != null) {
        add(obj)
    }
}

fun checkParallelism(parallelism: Int) {
    // Zero and negative levels are rejected, so 0 throws and 1 and above pass.
    if (parallelism < 1) {
        throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism".toString())
    }
}

fun collectFragments(packageFragmentProvider: PackageFragmentProvider, fqName: FqName, arrayList: ArrayList<PackageFragmentDescriptor>) {
    if (packageFragmentProvider is LazyPackageFragmentProvider) {
        packageFragmentProvider.collectPackageFragments(fqName, arrayList)
    } else {
        arrayList.addAll(packageFragmentProvider.getPackageFragments(fqName))
    }
}

/**
 * Returns the shared empty list, a single-element list, or the trimmed list itself.
 */
fun <T> compactList(arrayList: ArrayList<T>): List<T> {
    val size: Int = arrayList.size
    val listOf: List<T> = if (size != 0) {
        if (size != 1) {
            // The caller's list itself is returned after trimToSize drops its spare capacity, so
            // later changes to arrayList show in the result.
            arrayList.trimToSize()
            arrayList
        } else {
            listOf(arrayList.first())
        }
    } else {
        emptyList()
    }
    return listOf
}

fun createSubstitutor(classDescriptor: ClassDescriptor, typeParameterOwner: TypeParameterOwner): TypeSubstitutor {
    classDescriptor.declaredTypeParameters.size
    typeParameterOwner.declaredTypeParameters.size
    val companion = TypeSubstitutorFactory.Companion
    // The i-th class type parameter maps to the i-th owner parameter's default type. zip stops at
    // the shorter list, so with two class parameters and one owner parameter only the first is
    // mapped.
    val typeConstructors = classDescriptor.declaredTypeParameters.map { it.typeConstructor }
    val typeProjections = typeParameterOwner.declaredTypeParameters.map { it.defaultType.asTypeProjection() }
    val map = typeConstructors.zip(typeProjections).toMap()
    return TypeSubstitutor(map, false)
}

fun hasNoFragments(packageFragmentProvider: PackageFragmentProvider, fqName: FqName): Boolean {
    // The lazy provider answers directly, without collecting fragments into a list.
    return if (packageFragmentProvider is LazyPackageFragmentProvider) {
        !packageFragmentProvider.hasPackageFragment(fqName)
    } else {
        getFragments(packageFragmentProvider, fqName).isEmpty()
    }
}

fun getFragments(packageFragmentProvider: PackageFragmentProvider, fqName: FqName): ArrayList<PackageFragmentDescriptor> {
    val arrayList = ArrayList<PackageFragmentDescriptor>()
    collectFragments(packageFragmentProvider, fqName, arrayList)
    return arrayList
}

@Suppress("UNCHECKED_CAST")
public fun <T> unwrapResult(result: Any?): Result<T> =
    when (result) {
        is Failure -> Result.failure(result.exception)
        else -> Result.success(result as T)
    }
