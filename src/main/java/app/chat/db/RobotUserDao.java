/*
 * Room data-access interface for RobotUser rows: single and bulk inserts that replace on key
 * conflict, a db_id lookup that yields null when absent, a listing in db_id order and a full
 * clear.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface RobotUserDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(@NotNull List<RobotUser> list);

	@Query("SELECT * FROM RobotUser ORDER BY db_id ASC")
	@NotNull
	List<RobotUser> getAll();

	@Query("DELETE FROM RobotUser")
	void deleteAll();

	@Query("SELECT * FROM RobotUser WHERE db_id==:userId")
	@Nullable
	RobotUser findById(int userId);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(@NotNull RobotUser user);
}
