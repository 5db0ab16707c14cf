package app.syterix

import app.assets.AssetsUsage
import app.util.parseLocalDateTime

// Ties of the primary order are broken by the most recent VCH usage
class VchCountThenTimeComparator(private val primaryComparator: Comparator<AssetsUsage>) : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        // The primary comparator decides first; timestamps are parsed only for tied rows.
        return primaryComparator.compare(lhs, rhs).let { result ->
            if (result == 0) {
                // Reversed arguments, so the later lastDateVch sorts first.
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
