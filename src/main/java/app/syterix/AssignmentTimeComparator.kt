/*
 * Orders rows by parsed last assignment time, newest first, because rhs is compared before lhs. A
 * null lastDateAssign throws.
 */
package app.syterix

import app.assets.AssetsUsage
import app.util.parseLocalDateTime

// Most recent assignment first
class AssignmentTimeComparator : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        return compareValues(
            rhs.lastDateAssign!!.parseLocalDateTime(),
            lhs.lastDateAssign!!.parseLocalDateTime()
        )
    }
}
