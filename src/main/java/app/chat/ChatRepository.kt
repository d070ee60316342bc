/*
 * Room holds the messages and robots, and ChatApi makes the red-packet call; both are created on
 * first use. loadMessages seeds an empty group, marks it read and returns the newest page. The
 * post functions insert a row and read it back, and openHongbao asks the server first and then
 * marks the packet done.
 */
package app.chat

import androidx.room.Room
import app.api.HbApiRequestHelper
import app.buildinfo.ActivityHelper
import app.chat.db.ChatDatabase
import app.chat.db.ChatStub
import app.chat.db.RobotUser
import app.common.HttpStore
import com.solroto.hongbao_lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The chat groups: their messages and robot users in the local database, and red packets opened at the server. */
object ChatRepository {
    const val TYPE_TEXT = 0
    const val TYPE_HONGBAO = 1

    /** The sender id of the user's own messages; robot users are numbered from 1. */
    const val SELF_ID = 0

    /**
     * The number of messages written into a group that has none, one minute apart.
     */
    private const val SEED_COUNT = 12
    private const val PAGE_SIZE = 50
    /**
     * Avatar names cycle from 1 to 4, so the fifth name, at index 4, gets avatar 1.
     */
    private const val AVATAR_COUNT = 4

    val database: ChatDatabase by lazy {
        // With destructive fallback, a schema version change that has no migration wipes the
        // tables; robots and seed messages are then written again on next use.
        Room.databaseBuilder(ActivityHelper.getApplication(), ChatDatabase::class.java, "chat_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    private val api: ChatApi by lazy { HttpStore.createService(HttpStore.getServerUrl(), ChatApi::class.java) }

    /** The robot users by id; the first call writes the robots named in the resources. */
    suspend fun robotUsers(): Map<Int, RobotUser> = withContext(Dispatchers.IO) {
        val dao = database.robotUserDao()
        // Robots are inserted only when none are stored, each with id 0, and then read back so the
        // map keys are the ids the database holds.
        dao.all.ifEmpty {
            val names = ActivityHelper.getApplication().resources.getStringArray(R.array.hongbao_lite_robot_names)
            dao.insert(names.mapIndexed { i, name -> RobotUser(0, name, "hongbao_lite_avatar_${i % AVATAR_COUNT + 1}") })
            dao.all
        }.associateBy { it.dbId }
    }

    /** The group's latest messages, oldest first, now read; a group shown for the first time starts with robot messages. */
    suspend fun loadMessages(conversationId: Int): List<ChatStub> = withContext(Dispatchers.IO) {
        val dao = database.chatDao()
        if (dao.countByConversation(conversationId) == 0) {
            val start = System.currentTimeMillis() - SEED_COUNT * 60_000L
            // Example: start is 12 minutes ago, so the seeds land from then up to one minute ago.
            repeat(SEED_COUNT) { postRobotMessage(conversationId, start + it * 60_000L) }
        }
        dao.markAllRead(conversationId)
        dao.getRecentMessages(conversationId, PAGE_SIZE).asReversed()
    }

    /** A robot user says one of the lines in the resources; every third message of a group is a red packet. */
    suspend fun postRobotMessage(conversationId: Int, time: Long = System.currentTimeMillis()): ChatStub =
        withContext(Dispatchers.IO) {
            val resources = ActivityHelper.getApplication().resources
            // Counted before the insert, so counts 2, 5 and 8 make the third, sixth and ninth
            // messages red packets.
            val hongbao = database.chatDao().countByConversation(conversationId) % 3 == 2
            val content = if (hongbao) resources.getString(R.string.hongbao_lite_hongbao_title)
            else resources.getStringArray(R.array.hongbao_lite_robot_phrases).random()
            post(ChatStub(0, conversationId, robotUsers().keys.random(), if (hongbao) TYPE_HONGBAO else TYPE_TEXT, content, time, false, false))
        }

    /** A line of the user's own in the group. */
    suspend fun postSelfMessage(conversationId: Int, content: String): ChatStub = withContext(Dispatchers.IO) {
        post(ChatStub(0, conversationId, SELF_ID, TYPE_TEXT, content, System.currentTimeMillis(), true, false))
    }

    /**
     * Reads the row back as the group's latest so the caller gets the stored id; it is not a
     * suspend call, so callers run it on IO.
     */
    private fun post(stub: ChatStub): ChatStub {
        database.chatDao().insert(stub)
        return database.chatDao().getLatest(stub.conversationId)!!
    }

    /**
     * Opens a red packet at the server, which adds the gold it held to the user's balance; the packet is then done.
     * Null when the server refuses it or can't be reached; a done packet is not sent again.
     */
    suspend fun openHongbao(stub: ChatStub): Long? {
        if (stub.isDone) return null
        // A null result, or one with no data, returns null before anything is marked, so the
        // packet can be opened again.
        val gift = HbApiRequestHelper.requestHbData {
            api.openHongbao(mapOf("conversationId" to stub.conversationId, "id" to stub.dbId))
        }?.data ?: return null
        // Both the database row and this stub are marked, so a later call with the same stub sees
        // it done, and so do rows loaded later.
        withContext(Dispatchers.IO) { database.chatDao().markDone(stub.dbId) }
        stub.isDone = true
        return gift.gold
    }
}
