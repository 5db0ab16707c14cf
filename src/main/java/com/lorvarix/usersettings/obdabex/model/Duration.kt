/*
 * Two-valued enum with the constants NEXT and TODAY, in that declaration order.
 */
package com.lorvarix.usersettings.obdabex.model

enum class Duration {
    NEXT,
    TODAY
}
