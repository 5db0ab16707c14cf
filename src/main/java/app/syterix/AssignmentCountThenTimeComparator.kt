/*
 * Wraps a primary order and, only on ties, puts the row with the later parsed assignment time
 * first.
 */
package app.syterix

import app.assets.AssetsUsage
import app.util.parseLocalDateTime

// Ties of the primary order are broken by the most recent assignment
class AssignmentCountThenTimeComparator(private val primaryComparator: Comparator<AssetsUsage>) : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        return primaryComparator.compare(lhs, rhs).let { result ->
            if (result == 0) {
                // rhs is passed before lhs to get newest-first order, and a null lastDateAssign on
                // either row throws.
                compareValues(
                    rhs.lastDateAssign!!.parseLocalDateTime(),
                    lhs.lastDateAssign!!.parseLocalDateTime()
                )
            } else {
                result
            }
        }
    }
}
