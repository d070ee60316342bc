/*
 * Holds one lazily built Room NoteDatabase for the whole app and wraps the DAO's insert, update,
 * delete and query calls in suspend functions that run on the IO dispatcher.
 */
package note

import androidx.room.Room
import app.buildinfo.ActivityHelper
import com.dramevan.ddfg.ui.health.db.NoteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NoteRepository {

    // 懒加载初始化 Room 数据库实例
    @get:JvmName("lazyDatabase")
    private val database: NoteDatabase by lazy {
        Room.databaseBuilder(
            ActivityHelper.getApplication(), // 上下文
            NoteDatabase::class.java,                        // Room数据库抽象类
            "note_db"                                    // 数据库文件名
        ).fallbackToDestructiveMigration() // 版本变更时清空数据
            .build()
    }

    fun getDatabase(): NoteDatabase {
        return database
    }

    // 提供DAO访问
    fun getDao(): NoteDao = getDatabase().noteDao()

    // 插入笔记，使用 IO 调度器
    suspend fun insert(note: Note): Unit = withContext(Dispatchers.IO) {
        getDao().insert(note)
    }

    // 更新笔记
    suspend fun update(note: Note): Unit = withContext(Dispatchers.IO) {
        getDao().update(note)
    }

    // 删除笔记
    suspend fun delete(note: Note): Unit = withContext(Dispatchers.IO) {
        getDao().delete(note)
    }

    // 获取所有笔记
    suspend fun getAll(): List<Note> = withContext(Dispatchers.IO) {
        getDao().getAll()
    }

}
