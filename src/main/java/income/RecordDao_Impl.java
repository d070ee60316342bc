/*
 * Stores the RoomDatabase passed in as its only state; RecordDao has no members to implement.
 */
package income;

import androidx.room.RoomDatabase;

/** Hand-kept Room code in the style of IncomeDB_Impl: RecordDao declares no queries. */
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  public RecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
