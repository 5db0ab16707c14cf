/*
 * Holds one issue's fixed id and title alongside mutable selection, state, description, defects,
 * deleted photo strings and timestamp, all Java-serializable.
 */
package com.lorvarix.driverapp.galbelor.model

import java.io.Serializable

/**
 * isNonRoadWorthy stays null until set, distinct from false; text fields default to empty.
 */
data class IssueState(
    val id:String,
    val title:String,
    var isSelected:Boolean,
    var state:String,
    var isNonRoadWorthy:Boolean?=null,
    var description:String = "",
    val issueDefects: IssueDefects = IssueDefects(),
    var deletedPhotos: ArrayList<String> = arrayListOf(),
    var timeStamp: String = "",
) : Serializable
