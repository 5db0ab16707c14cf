/*
 * Marks one throwable as suppressed by another, calling Throwable.addSuppressed through reflection
 * on the cause. The method is looked up once, the first time SuppressedMethodCache is used; if it
 * isn't found, the call does nothing. createSink returns a new b_2 typed as c_2. Both methods are
 * open for subclasses to override.
 */
package app.errors

import java.lang.reflect.Method
import s7.b_2
import s7.c_2

open class SuppressionHelper {
    // Resolves Throwable.addSuppressed(Throwable) reflectively, or null if absent
    object SuppressedMethodCache {

        @JvmField
        val addSuppressedMethod: Method?

        init {
            // getMethods lists only public methods, inherited ones included, so the match must be
            // a public overload taking a single Throwable.
            var allMethods = Throwable::class.java.methods
            var found: Method? = null
            for (method in allMethods) {
                if (method.name == "addSuppressed" &&
                    method.parameterTypes.size == 1 &&
                    method.parameterTypes[0] == Throwable::class.java
                ) {
                    found = method
                    break
                }
            }
            addSuppressedMethod = found
            for (method in allMethods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethodCache.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createSink(): c_2 {
        return b_2()
    }
}
