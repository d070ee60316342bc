/*
 * A Room database whose single access point is the event queue DAO returned by trackEventDao.
 */
package cn.solroto.api.db

import androidx.room.RoomDatabase
import app.event.ItemDao

/** The event queue's database; Room builds the hand-kept TrackEventStubDB_Impl. */
abstract class TrackEventStubDB : RoomDatabase() {
    abstract fun trackEventDao(): ItemDao
}
