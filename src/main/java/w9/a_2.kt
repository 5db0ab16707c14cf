/*
 * Tests an r1_2: true only when G0().b() yields a y0_2 whose b_5() is an x0_2; null gives false.
 */
package w9

import d8.h_2
import d8.x0_2
import d8.y0_2
import s9.r1_2

object a_2 : (r1_2) -> Boolean {
    override fun invoke(type: r1_2): Boolean {
        val declarationDescriptor: h_2? =
            type.G0().b()
        return if (declarationDescriptor is y0_2) {
            declarationDescriptor.b_5() is x0_2
        } else false
    }
}
