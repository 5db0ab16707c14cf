/*
 * Converts an IssueRequest to an IssueRequestDTO, sending checkResult as its enum constant name,
 * for example N_A, or null when unset; other fields copy across unchanged.
 */
@file:JvmName("IssueRequestKt")

package com.lorvarix.driverapp.galbelor.model

import com.lorvarix.galbelor.model.IssueRequestDTO

fun IssueRequest.toIssueRequestDTO(): IssueRequestDTO = IssueRequestDTO(
        checkResult = this.checkResult?.name,
        defect = this.defect,
        description = this.description,
        issueId = this.issueId,
        name = this.name,
        success = this.success,
        timestamp = this.timestamp
)
