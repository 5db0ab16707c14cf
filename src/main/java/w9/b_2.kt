/*
 * Tests an r1_2: true when G0().b() is non-null and is either an x0_2 or a y0_2.
 */
package w9

import d8.h_2
import d8.x0_2
import d8.y0_2
import s9.r1_2

object b_2 : (r1_2) -> Boolean {
    override fun invoke(type: r1_2): Boolean {
        val declarationDescriptor: h_2? =
            type.G0().b()
        return declarationDescriptor != null && (declarationDescriptor is x0_2 || declarationDescriptor is y0_2)
    }
}
