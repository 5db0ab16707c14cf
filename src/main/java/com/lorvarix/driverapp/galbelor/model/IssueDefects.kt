/*
 * Holds a defect description and photo list in a data class that can travel as Parcelable or
 * Serializable.
 */
package com.lorvarix.driverapp.galbelor.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IssueDefects(
        var description: String = "",
        var photos: ArrayList<String> = arrayListOf()
) : Parcelable, Serializable
