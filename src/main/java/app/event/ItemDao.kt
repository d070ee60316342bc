/*
 * The storage contract of a queue of TrackEventStub rows, read whole or in bounded batches and
 * trimmed by id or by the rows just read; every call blocks until the database answers.
 */
package app.event

import androidx.room.Dao

/** The event queue's DAO; its implementation is the hand-kept ItemDao_Impl. */
@Dao
interface ItemDao {
    fun count(): Int
    fun first(): TrackEventStub?
    fun last(): TrackEventStub?
    fun getAll(): List<TrackEventStub>
    fun take(count: Int): List<TrackEventStub>
    fun insert(evt: TrackEventStub)
    fun insert(events: List<TrackEventStub>)
    fun deleteById(id: Long)
    fun deleteAll(evts: List<TrackEventStub>): Int
}
