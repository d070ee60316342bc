/*
 * Room DAO for the notes table: one call each to insert, update or delete a single note, and a
 * read of all notes with the newest date first.
 */
package note;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface NoteDao {
	@Insert
	void insert(@NotNull Note note);

	@Update
	void update(@NotNull Note note);

	@Delete
	void delete(@NotNull Note note);

	@Query("SELECT * FROM notes ORDER BY date DESC")
	@NotNull
	List<Note> getAll();
}
