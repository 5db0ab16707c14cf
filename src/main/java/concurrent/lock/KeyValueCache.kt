/*
 * Declares no members, with the key type K contravariant and V invariant.
 */
package concurrent.lock

interface KeyValueCache<in K, V>
