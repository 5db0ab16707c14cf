/*
 * Copies all five DefectsRequest fields into a DefectRequestDTO, so the fixed causedByOther and
 * status defaults reach the DTO exactly as built.
 */
@file:JvmName("DefectsRequestKt")

package com.lorvarix.driverapp.galbelor.model

import com.lorvarix.galbelor.model.DefectRequestDTO

fun DefectsRequest.toDefectRequestDTO(): DefectRequestDTO = DefectRequestDTO(
        causedByOther = causedByOther,
        description = description,
        photoIds = photoIds,
        safeToDrive = safeToDrive,
        status = status

)
