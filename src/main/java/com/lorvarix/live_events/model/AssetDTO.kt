/*
 * Holds one asset record read from JSON under the names given in @Json and passes it between
 * Android components as a Parcelable. writeToParcel writes the eleven fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so the two lists must change
 * together.
 */
package com.lorvarix.live_events.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only assetId is required; heading falls back to 0.0 when a caller or the JSON leaves it out, and
 * every other field may be null.
 */
@JsonClass(generateAdapter = true)
data class AssetDTO(

    @Json(name= "assetId")
    val assetId:String,

    @Json(name = "assetRegistration")
    val registration:String ?,

    @Json(name = "assetName")
    val name:String?,

    @Json(name = "assetGroupName")
    val groupName:String?,

    @Json(name = "assetGroupId")
    val groupId:String?,

    val make:String?,

    val model:String?,

    val status:String?,

    @Json(name = "assetType")
    val assetType:String?,

    val date:String?,

    @Json(name = "heading")
    val heading:Double=0.0,
) : Parcelable{


    /**
     * Android rebuilds instances through a static field named CREATOR, which the companion's name
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<AssetDTO> {
        override fun createFromParcel(parcel: Parcel): AssetDTO {
            // The !! throws if the first string in the parcel is null; writeToParcel always puts
            // the non-null assetId there.
            return AssetDTO( // it is calling the constructor
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AssetDTO?> {
            return arrayOfNulls(size)
        }
    }


    override fun toString(): String {
        return "AssetDTO(assetId='$assetId', registration=$registration, name=$name, groupName=$groupName, " +
                "groupId=$groupId, make=$make, model=$model, status=$status, assetType=$assetType, " +
                "date=$date, heading=$heading)"
    }


    override fun describeContents(): Int =0


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            parcel.writeString(assetId)
            parcel.writeString(registration)
            parcel.writeString(name)
            parcel.writeString(groupName)
            parcel.writeString(groupId)
            parcel.writeString(make)
            parcel.writeString(model)
            parcel.writeString(status)
            parcel.writeString(assetType)
            parcel.writeString(date)
            parcel.writeDouble(heading)
        }
    }
}
