package app.chat.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A robot (bot) user of the chat groups: its name and its avatar (a drawable's name). */
@Entity
public class RobotUser {
  /**
   * Inserting with 0 gets a new id from SQLite; any other value replaces the row with that id.
   */
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "db_id")
  public int dbId;

  @ColumnInfo(name = "nick_name")
  public String nickName;

  @ColumnInfo(name = "avatar")
  public String avatar;

  public RobotUser(int dbId, String nickName, String avatar) {
    this.dbId = dbId;
    this.nickName = nickName;
    this.avatar = avatar;
  }
}
