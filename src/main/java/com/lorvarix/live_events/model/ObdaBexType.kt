/*
 * Three-state enum with the constants TEMPORARY, DEFAULT and NONE, and no fields or behaviour.
 */
package com.lorvarix.live_events.model

enum class ObdaBexType {
    TEMPORARY, DEFAULT, NONE
}
