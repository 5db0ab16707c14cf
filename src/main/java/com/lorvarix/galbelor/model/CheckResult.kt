/*
 * Enumerates check outcomes, each storing a status string matching its name.
 */
package com.lorvarix.galbelor.model

enum class CheckResult(val status: String) {
    PASS("PASS"),
    FAIL("FAIL"),
    CRITICAL_FAIL("CRITICAL_FAIL"),
    N_A("N_A")
    
}
