/*
 * Predicate object that is true only when its argument is null.
 */
package sequences

object NullCheckPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 == null
}
