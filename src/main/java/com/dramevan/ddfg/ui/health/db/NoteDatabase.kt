/*
 * A Room database of one table, built from Note at schema version 1, that exposes its DAO through
 * noteDao.
 */
package com.dramevan.ddfg.ui.health.db

import androidx.room.Database
import androidx.room.RoomDatabase
import note.Note
import note.NoteDao

/** The notes database; its implementation is hand-kept in NoteDatabase_Impl. */
@Database(entities = [Note::class], version = 1, exportSchema = false)
abstract class NoteDatabase : RoomDatabase() {
    abstract fun noteDao(): NoteDao
}
