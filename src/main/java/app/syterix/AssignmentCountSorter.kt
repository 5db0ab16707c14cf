/*
 * Orders rows by assignment count descending: counts 3 and 5 become -3 and -5, so 5 comes first.
 */
package app.syterix

import app.assets.AssetsUsage

// Highest assignment usage count first
class AssignmentCountSorter : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        return compareValues(-lhs.countAssign, -rhs.countAssign)
    }
}
