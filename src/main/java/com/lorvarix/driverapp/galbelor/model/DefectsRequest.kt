/*
 * Assembles a defect report from a description, photo ids and a drivable flag through a builder,
 * because the constructor is private; DefectsRequestKt then turns the result into a
 * DefectRequestDTO.
 */
package com.lorvarix.driverapp.galbelor.model

class DefectsRequest private constructor(
        val causedByOther: Boolean = true,
        var description: String = "",
        var photoIds: List<String> = listOf(),
        var safeToDrive: Boolean = false,
        val status: String = "NA"
) {

    /**
     * causedByOther and status have no setter methods, so they can only be set through this
     * constructor; otherwise every build yields true and "NA".
     */
    data class Builder(
            private val causedByOther: Boolean = true,
            private var description: String = "",
            private var photoIds: List<String> = listOf(),
            private var safeToDrive: Boolean = false,
            private val status: String = "NA"
    ) {
        fun description(description: String) = apply { this.description = description }
        fun photoIds(photoIds: List<String>) = apply { this.photoIds = photoIds }
        fun safeToDrive(safeToDrive: Boolean) = apply { this.safeToDrive = safeToDrive }
        fun build() = DefectsRequest(
                causedByOther = causedByOther,
                description = description,
                photoIds = photoIds,
                safeToDrive = safeToDrive,
                status = status,
        )
    }
}
