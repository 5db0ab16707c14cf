/*
 * Names a one-argument function type from T to R, contravariant in T.
 */
package concurrent.lock

public interface ResultConverter<in T, out R> : Function1<T, R>
