/*
 * Gathers the outcome of one checked issue (result, optional defect DTO, description, id, name,
 * success flag and timestamp) through a builder behind a private constructor; IssueRequestKt
 * converts it into an IssueRequestDTO, the type CheckRequest carries a list of.
 */
package com.lorvarix.driverapp.galbelor.model

import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.galbelor.model.DefectRequestDTO

class IssueRequest private constructor(
        var checkResult: CheckResult? = CheckResult.N_A,
        var defect: DefectRequestDTO? = null,
        var description: String? = null,
        var issueId: String? = null,
        var name: String? = null,
        var success: Boolean? = null,
        var timestamp: String? = null
) {
    /**
     * checkResult starts as CheckResult.N_A rather than null, so a request built without calling
     * checkResult still reports N_A, while every other field starts null.
     */
    data class Builder(
            private var checkResult: CheckResult? = CheckResult.N_A,
            private var defect: DefectRequestDTO? = null,
            private var description: String? = null,
            private var issueId: String? = null,
            private var name: String? = null,
            private var success: Boolean? = null,
            private var timestamp: String? = null,
    ) {
        /**
         * Takes a non-null CheckResult, so null can reach this field only through the Builder
         * constructor.
         */
        fun checkResult(checkResult: CheckResult) = apply { this.checkResult = checkResult }
        fun defect(defect: DefectRequestDTO?) = apply { this.defect = defect }
        fun description(description: String?) = apply { this.description = description }
        fun issueId(issueId: String?) = apply { this.issueId = issueId }
        fun name(name: String?) = apply { this.name = name }
        fun success(success: Boolean?) = apply { this.success = success }
        fun timeStamp(timestamp: String?) = apply { this.timestamp = timestamp }
        fun build() = IssueRequest(
                checkResult = checkResult,
                defect = defect,
                description = description,
                issueId = issueId,
                name = name,
                success = success,
                timestamp = timestamp
        )
    }
}
