/*
 * Pairs a check template's name with its minimum duration; both are optional.
 */
package com.lorvarix.galbelor.model

class VehicleCheckTemplateSummary(
    val name: String?, val minimumDuration: String?
)
