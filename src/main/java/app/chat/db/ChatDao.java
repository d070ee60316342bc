/*
 * Room data-access interface for ChatStub message rows grouped by conversation_id, covering
 * upserts, deletion, counts, read and done flags, and paging. The first page comes from
 * getRecentMessages, newest first; older pages come from getMessagesBefore and newer ones from
 * getMessagesAfter, each keyed by a db_id cursor.
 */
package app.chat.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface ChatDao {
	/**
	 * A row whose key clashes with a stored row replaces that row instead of making the insert
	 * fail.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(@NotNull List<ChatStub> list);

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	void insert(@NotNull ChatStub chatStub);

	@Delete
	void delete(@NotNull ChatStub chatStub);

	@Query("SELECT * FROM ChatStub  WHERE conversation_id==:conversationId ORDER BY time DESC LIMIT :pageSize")
	@NotNull
	List<ChatStub> getRecentMessages(int conversationId, int pageSize);

	@Query("SELECT * FROM ChatStub  WHERE conversation_id==:conversationId ORDER BY time DESC LIMIT 1")
	@Nullable
	ChatStub getLatest(int conversationId);

	@Query("SELECT * FROM ChatStub WHERE db_id==:id")
	@Nullable
	ChatStub findById(int id);

	@Query("SELECT * FROM ChatStub ORDER BY db_id ASC")
	@NotNull
	List<ChatStub> getAll();

	@Query("DELETE FROM ChatStub")
	void deleteAll();

	@Query("SELECT COUNT(*) FROM ChatStub WHERE conversation_id==:conversationId")
	int countByConversation(int conversationId);

	/**
	 * Removes only this conversation's rows whose db_id is below the given id; the row with that
	 * id stays.
	 */
	@Query("DELETE FROM ChatStub WHERE conversation_id==:conversationId AND db_id<:id")
	void deleteBefore(int conversationId, int id);

	@Query("SELECT COUNT(*) FROM ChatStub WHERE conversation_id==:conversationId AND has_read==0")
	int countUnread(int conversationId);

	@Query("UPDATE ChatStub SET has_read=1 WHERE conversation_id==:conversationId")
	void markAllRead(int conversationId);

	@Query("UPDATE ChatStub SET is_done=1 WHERE db_id==:id")
	void markDone(int id);

	/**
	 * The cursor filters on db_id, but the order and limit use time, so a page holds the pageSize
	 * latest rows by time among those with a smaller db_id.
	 */
	@Query("SELECT * FROM ChatStub WHERE conversation_id==:conversationId AND db_id<:id ORDER BY time DESC LIMIT :pageSize")
	@NotNull
	List<ChatStub> getMessagesBefore(int conversationId, int id, int pageSize);

	/**
	 * Sorted by ascending time, so the rows nearest the cursor come first, unlike the other page
	 * queries.
	 */
	@Query("SELECT * FROM ChatStub WHERE conversation_id==:conversationId AND db_id>:id ORDER BY time ASC LIMIT :pageSize")
	@NotNull
	List<ChatStub> getMessagesAfter(int conversationId, int id, int pageSize);
}
