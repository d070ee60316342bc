/*
 * Each entity maps to a table that holds only a Long primary key, and each @Dao interface is
 * empty, so Room has no column beyond id and no method to implement.
 */
package income

import androidx.room.Dao
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The tables and DAOs of the AI module's IncomeDB (its hand-kept IncomeDB_Impl creates and checks the tables with
 * SQL and names that are hidden strings). Nothing in the tree queries them: the DAOs declare no queries.
 */
@Entity
class IncomeEntity(@PrimaryKey val id: Long)

@Entity
class RecordEntity(@PrimaryKey val id: Long)

@Entity
class SettingEntity(@PrimaryKey val id: Long)

@Dao
interface IncomeDao

@Dao
interface RecordDao

@Dao
interface SettingDao
