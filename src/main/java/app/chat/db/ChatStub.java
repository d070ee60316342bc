/*
 * Maps one row of the ChatStub table field by field, with column names set by @ColumnInfo. The
 * eight-argument constructor is the one ChatDao_Impl uses when mapping query rows.
 */
package app.chat.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One message of a chat group: its sender (a robot user's id, or the user's own), a text or a red packet
 * ([type]), read once the group was shown, done once its red packet was opened.
 */
@Entity
public class ChatStub {
  /**
   * A dbId of 0 means the message is not stored yet. On insert it becomes NULL, so SQLite picks
   * the next id, and queries then return the assigned value.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "db_id")
  public int dbId;

  @ColumnInfo(name = "conversation_id")
  public int conversationId;

  @ColumnInfo(name = "user_id")
  public int userId;

  @ColumnInfo(name = "type")
  public int type;

  @ColumnInfo(name = "content")
  public String content;

  /**
   * The paging and latest-message queries order by this value, not by dbId.
   */
  @ColumnInfo(name = "time")
  public long time;

  /**
   * Stored as INTEGER 1 or 0; markAllRead sets it for every row of a conversation.
   */
  @ColumnInfo(name = "has_read")
  public boolean hasRead;

  @ColumnInfo(name = "is_done")
  public boolean isDone;

  public ChatStub(int dbId, int conversationId, int userId, int type, String content, long time,
      boolean hasRead, boolean isDone) {
    this.dbId = dbId;
    this.conversationId = conversationId;
    this.userId = userId;
    this.type = type;
    this.content = content;
    this.time = time;
    this.hasRead = hasRead;
    this.isDone = isDone;
  }
}
