/*
 * Declares the Room database over the ChatStub and RobotUser tables at schema version 1, with one
 * DAO accessor per table.
 */
package app.chat.db

import androidx.room.Database
import androidx.room.RoomDatabase

/** The chat groups' database: their messages and the robot users; its implementation is hand-kept in ChatDatabase_Impl. */
@Database(entities = [ChatStub::class, RobotUser::class], version = 1, exportSchema = false)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun robotUserDao(): RobotUserDao
}
