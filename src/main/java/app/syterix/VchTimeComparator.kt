/*
 * Orders rows by parsed last VCH time, newest first, because rhs is compared before lhs. A null
 * lastDateVch throws.
 */
package app.syterix

import app.assets.AssetsUsage
import app.util.parseLocalDateTime

// Most recent VCH usage first
class VchTimeComparator : Comparator<AssetsUsage> {
    override fun compare(lhs: AssetsUsage, rhs: AssetsUsage): Int {
        return compareValues(
            rhs.lastDateVch!!.parseLocalDateTime(),
            lhs.lastDateVch!!.parseLocalDateTime()
        )
    }
}
