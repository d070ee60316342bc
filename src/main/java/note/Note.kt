/*
 * Room entity for the notes table, where the default id of 0 lets Room autogenerate a key on
 * insert, and Serializable permits Java serialization.
 */
package note

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Date

@Entity(tableName = "notes")
data class Note(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val content: String,
    val date: Date
) : Serializable {

    override fun toString(): String {
        return "NoteBean(id=$id, title=$title, content=$content, date=$date)"
    }

}
