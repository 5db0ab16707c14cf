/*
 * Defines a Room table of cold chain events for an asset, where each row holds an event key, a
 * label, the date and time as text, and a list of ChannelsDTO values, all optional.
 */
package com.lorvarix.live_events.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lorvarix.live_events.model.ChannelsDTO

@Entity
data class ColdChain(
    @PrimaryKey(autoGenerate = true)
    var coldChainId: Int = 0,
    @ColumnInfo(name = "assetId")
    var assetId: String? = null,
    @ColumnInfo(name = "eventKey")
    var eventKey: String? = null,
    @ColumnInfo(name = "eventLabel")
    var eventLabel: String? = null,
    @ColumnInfo(name = "eventDateTime")
    var eventDateTime: String? = null,
    @ColumnInfo(name = "channels")
    var channels: List<ChannelsDTO>? = null
) {
    override fun toString(): String {
        return "ColdChain(coldChainId=$coldChainId, assetId=$assetId, eventKey=$eventKey, eventLabel=$eventLabel, eventDateTime=$eventDateTime, channels=$channels)"
    }
}
