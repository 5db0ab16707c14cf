/*
 * A session element that exposes its content through getContent.
 */
package session.provider

import content.SessionContent
import elements.SessionElement

interface SessionContentProvider : SessionElement {
    fun getContent(): SessionContent
}
