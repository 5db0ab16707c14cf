package app.syterix

import app.assets.AssetsUsage
import app.util.parseLocalDateTime

// Ties of the primary order are broken by the most recent VCH usage
class VchCountThenTimeSorter(private val primaryComparator: Comparator<AssetsUsage>) : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        // Same rule as VchCountThenTimeComparator: primary order first, newest lastDateVch breaks
        // ties.
        return primaryComparator.compare(lhs, rhs).let { result ->
            if (result == 0) {
                // A null lastDateVch throws only when the primary order ties.
                compareValues(
                    rhs.lastDateVch!!.parseLocalDateTime(),
                    lhs.lastDateVch!!.parseLocalDateTime()
                )
            } else {
                result
            }
        }
    }
}
