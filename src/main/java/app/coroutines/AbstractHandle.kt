/*
 * Base for handlers that map one request to one response; toString is final.
 */
package app.coroutines

import ea.h0_2

abstract class AbstractHandle<Request, Response> {

    abstract fun process(data: Request): Response

    final override fun toString(): String {
        return "${this::class.java.simpleName}@${h0_2.c(this)}"
    }
}
