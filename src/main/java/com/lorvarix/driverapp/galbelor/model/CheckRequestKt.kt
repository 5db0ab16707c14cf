/*
 * Maps a built CheckRequest onto a ChecksRequestDTO field by field, passing nulls through
 * unchanged.
 */
@file:JvmName("CheckRequestKt")

package com.lorvarix.driverapp.galbelor.model

import com.lorvarix.galbelor.model.ChecksRequestDTO

fun CheckRequest.toCheckRequestDTO(): ChecksRequestDTO = ChecksRequestDTO(
        topicId = topicId,
        topic = topic,
        issues = issues
)
