/*
 * Orders usage rows by assignment count, highest first, by negating both counts before comparing.
 */
package app.syterix

import app.assets.AssetsUsage

// Highest assignment usage count first
class AssignmentCountComparator : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        return compareValues(-lhs.countAssign, -rhs.countAssign)
    }
}
