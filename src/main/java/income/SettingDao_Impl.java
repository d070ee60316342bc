/*
 * Its only state is the RoomDatabase from the constructor, since SettingDao has no members to
 * implement.
 */
package income;

import androidx.room.RoomDatabase;

/** Hand-kept Room code in the style of IncomeDB_Impl: SettingDao declares no queries. */
public final class SettingDao_Impl implements SettingDao {
  private final RoomDatabase __db;

  public SettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
