/*
 * Keeps one lazily built Room database of event rows and funnels every read and write through a
 * single coroutine mutex, so inserts, counts, batch takes and deletes never interleave. Each
 * operation catches any Throwable, prints it, and returns a neutral value instead of throwing.
 */
package app.event

import app.common.HttpStore
import androidx.room.Room
import cn.solroto.api.db.TrackEventStubDB
import codec.StringDecoder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object TrackEventStubRepository {
    private val mutex = Mutex()
    /**
     * Built on first access with the context from HttpStore; a schema change without a migration
     * drops and recreates the tables.
     */
    private val databaseLazy = lazy {
        val context = HttpStore.getContext()
        Room.databaseBuilder(
            context,
            TrackEventStubDB::class.java, StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * 删除数据
     */
    suspend fun delete(item: TrackEventStub): Unit = mutex.withLock {
        try {
            getDao().run {
                deleteById(item.id)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 取出数据
     */
    suspend fun takeEvents(count: Int): List<TrackEventStub> {
        return mutex.withLock {
            try {
                return@withLock getDao().run {
                    take(count)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // A failed read yields an empty list, indistinguishable from an empty table.
                return@withLock emptyList()
            }
        }
    }

    suspend fun insert(item: TrackEventStub): Unit = mutex.withLock {
        try {
            getDao().insert(item)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun count(): Int {
        return mutex.withLock {
            try {
                return@withLock getDao().count()
            } catch (e: Throwable) {
                e.printStackTrace()
                // Failure reports zero rows.
                return@withLock 0
            }
        }
    }


    suspend fun insertAll(list: List<TrackEventStub>): Int = mutex.withLock {
        return@withLock try {
            getDao().insert(list)
            // The count returned is the input size, not a DAO result.
            list.size
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Not guarded by the mutex, so direct DAO use bypasses the serialization.
     */
    fun getDao(): ItemDao = getDatabase().run { trackEventDao() }
    fun getDatabase(): TrackEventStubDB = databaseLazy.value

}
