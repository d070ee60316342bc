/*
 * Supplies sample content items built from app resources and wraps note storage calls so they run
 * off the main thread. Card and grid lists are built by pairing four resource ID lists by index.
 * The grid list also feeds one shared endless iterator, so successive nextItem calls walk the
 * eight grid items in order and then wrap around. Note functions suspend and switch to the IO
 * dispatcher before calling NoteRepository.
 */
package app.content.feed

import com.dramevan.ddfg.R
import com.dramevan.ddfg.repo.ContentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import note.Note
import note.NoteRepository
import java.util.Date

object ContentRepository {

    @JvmField
    val cyclingItems = cycle(createGridItems())

    /**
     * With eight grid items, the ninth call returns the first grid item again.
     */
    fun nextItem(): ContentItem = cyclingItems.next()

    /**
     * Builds fresh lists on each call and picks one of the twelve card and grid items; the shared
     * cycling position is not affected.
     */
    fun randomItem(): ContentItem = (createCardItems() + createGridItems()).shuffled().random()

    fun createCardItems(): List<ContentItem> {
        val images = listOf(
            R.mipmap.card_image_1,
            R.mipmap.card_image_2,
            R.mipmap.card_image_3,
            R.mipmap.card_image_4
        )
        val avatars = listOf(
            R.mipmap.card_avatar_1,
            R.mipmap.card_avatar_2,
            R.mipmap.card_avatar_3,
            R.mipmap.card_avatar_4
        )
        val titles = listOf(
            R.string.card_title_1,
            R.string.card_title_2,
            R.string.card_title_3,
            R.string.card_title_4
        )
        val descriptions = listOf(
            R.string.card_description_1,
            R.string.card_description_2,
            R.string.card_description_3,
            R.string.card_description_4
        )

        // Pairing by index needs all four lists to be the same length: a shorter titles,
        // descriptions or avatars list throws IndexOutOfBoundsException, and extra entries in
        // those lists are ignored.
        return images.mapIndexed { idx, image ->
            ContentItem(titles[idx], descriptions[idx], image, avatars[idx])
        }
    }

    fun createGridItems(): List<ContentItem> {
        val images = listOf(
            R.mipmap.grid_image_1,
            R.mipmap.grid_image_2,
            R.mipmap.grid_image_3,
            R.mipmap.grid_image_4,
            R.mipmap.grid_image_5,
            R.mipmap.grid_image_6,
            R.mipmap.grid_image_7,
            R.mipmap.grid_image_8
        )
        val avatars = listOf(
            R.mipmap.grid_avatar_1,
            R.mipmap.grid_avatar_2,
            R.mipmap.grid_avatar_3,
            R.mipmap.grid_avatar_4,
            R.mipmap.grid_avatar_5,
            R.mipmap.grid_avatar_6,
            R.mipmap.grid_avatar_7,
            R.mipmap.grid_avatar_8
        )
        val titles = listOf(
            R.string.grid_title_1,
            R.string.grid_title_2,
            R.string.grid_title_3,
            R.string.grid_title_4,
            R.string.grid_title_5,
            R.string.grid_title_6,
            R.string.grid_title_7,
            R.string.grid_title_8
        )
        val descriptions = listOf(
            R.string.grid_description_1,
            R.string.grid_description_2,
            R.string.grid_description_3,
            R.string.grid_description_4,
            R.string.grid_description_5,
            R.string.grid_description_6,
            R.string.grid_description_7,
            R.string.grid_description_8
        )

        // For example, index 2 combines grid_image_3, grid_title_3, grid_description_3 and
        // grid_avatar_3.
        return images.mapIndexed { idx, image ->
            ContentItem(titles[idx], descriptions[idx], image, avatars[idx])
        }
    }

    /**
     * The repository read runs on IO, and the list is returned to the caller's context.
     */
    suspend fun loadNotes(): List<Note> = withContext(Dispatchers.IO) {
        return@withContext NoteRepository.getAll()
    }

    suspend fun addNote(title: String, description: String) {
        withContext(Dispatchers.IO) {
            // id is left at its default so the repository can assign it
            val newNote = Note(title = title, content = description, date = Date())
            NoteRepository.insert(newNote)
        }
    }

    suspend fun updateNote(note: Note) {
        withContext(Dispatchers.IO) {
            NoteRepository.update(note)
        }
    }

    suspend fun deleteNote(note: Note) {
        withContext(Dispatchers.IO) {
            NoteRepository.delete(note)
        }
    }

    // Endless iterator that starts over from the beginning of the list once it is exhausted
    fun <T> cycle(iterable: List<T>): Iterator<T> {
        return object : Iterator<T> {
            /**
             * Replaced with a fresh iterator each time the current one runs out.
             */
            private var iterator: Iterator<T> = iterable.iterator()
            override fun hasNext(): Boolean {
                // Always true, so a for loop over this iterator never ends on its own.
                return true
            }

            override fun next(): T {
                if (!iterator.hasNext()) {
                    // For example, after the eighth grid item the old iterator is exhausted, so
                    // the ninth call starts again at the first item; an empty list still throws
                    // here.
                    iterator = iterable.iterator()
                }
                return iterator.next()
            }
        }
    }
}
