/*
 * Names a no-argument function type yielding T, covariant in T.
 */
package concurrent.lock

public interface ValueSupplier<out T> : Function0<T>
