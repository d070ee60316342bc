/*
 * Keeps the RoomDatabase it is constructed with; since IncomeDao has no members, the class has
 * nothing more to implement.
 */
package income;

import androidx.room.RoomDatabase;

/** Hand-kept Room code in the style of IncomeDB_Impl: IncomeDao declares no queries. */
public final class IncomeDao_Impl implements IncomeDao {
  private final RoomDatabase __db;

  public IncomeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
