/*
 * Names a one-argument function type from P to R, contravariant in P.
 */
package concurrent.lock

public interface ResultMapper<in P, out R> : Function1<P, R>
