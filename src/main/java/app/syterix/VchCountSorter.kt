package app.syterix

import app.assets.AssetsUsage

// Highest VCH usage count first
class VchCountSorter : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        // Same ordering as VchCountComparator: negated counts put higher countVch first.
        return compareValues(-lhs.countVch, -rhs.countVch)
    }
}
