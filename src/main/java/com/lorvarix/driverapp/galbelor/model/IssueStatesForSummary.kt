/*
 * Serializable wrapper for a mutable list of issue states, empty by default.
 */
package com.lorvarix.driverapp.galbelor.model

import java.io.Serializable

data class IssueStatesForSummary(
    var issueStates: ArrayList<IssueState> = arrayListOf()
) : Serializable
