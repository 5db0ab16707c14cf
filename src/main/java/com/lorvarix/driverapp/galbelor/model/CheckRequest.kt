/*
 * Collects a topic id, topic and list of issue DTOs through a chained builder, since the
 * constructor is private; the CheckRequestKt extension then copies these fields into a
 * ChecksRequestDTO.
 */
package com.lorvarix.driverapp.galbelor.model

import com.lorvarix.galbelor.model.IssueRequestDTO

class CheckRequest private constructor(
        var topicId: String? = null,
        var topic: String? = null,
        var issues: List<IssueRequestDTO>? = null
) {
    data class Builder(
            private var topicId: String? = null,
            private var topic: String? = null,
            private var issues: List<IssueRequestDTO>? = null,
    ) {
        fun topicId(topicId: String?) = apply { this.topicId = topicId }
        fun topic(topic: String?) = apply { this.topic = topic }
        fun issues(issues: List<IssueRequestDTO>?) = apply { this.issues = issues }
        /**
         * Any setter left uncalled leaves its field null in the built request.
         */
        fun build() = CheckRequest(
                topicId = topicId,
                topic = topic,
                issues = issues,
        )
    }
}
