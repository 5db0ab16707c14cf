package com.lorvarix.driverapp.testing

import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import java.lang.reflect.Proxy

/**
 * A map for screens that draw on Google Maps: the maps library needs Google Play services to make
 * one, which a JVM has not. Every call is accepted; objects it hands back accept calls the same way.
 */
fun testMap(): GoogleMap {
    // What MapsInitializer would hand the factories from Play services (the library's own hooks)
    BitmapDescriptorFactory.zza(accepting(zzi::class.java))
    CameraUpdateFactory.zza(accepting(ICameraUpdateFactoryDelegate::class.java))
    return GoogleMap(accepting(IGoogleMapDelegate::class.java))
}

@Suppress("UNCHECKED_CAST")
private fun <T> accepting(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, _ ->
    val returns = method.returnType
    when {
        method.name == "asBinder" -> null
        method.name == "hashCode" -> System.identityHashCode(proxy)
        method.name == "equals" -> false
        method.name == "toString" -> "test map object"
        returns == Boolean::class.javaPrimitiveType -> false
        returns == Int::class.javaPrimitiveType -> 0
        returns == Float::class.javaPrimitiveType -> 0f
        returns == Double::class.javaPrimitiveType -> 0.0
        returns == Long::class.javaPrimitiveType -> 0L
        returns == String::class.java -> ""
        returns.isInterface -> accepting(returns)
        else -> null
    }
} as T
