package app.syterix

import app.assets.AssetsUsage

// Highest VCH usage count first
class VchCountComparator : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        // Negating both counts reverses natural order, so 7 sorts before 3.
        return compareValues(-lhs.countVch, -rhs.countVch)
    }
}
