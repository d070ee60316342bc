package app.event

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity
data class TrackEventStub(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val category: String?,
    val action: String?,
    val opt_label: String?,
    val opt_value: Long?,
    val opt_extra: String?
) : Serializable
