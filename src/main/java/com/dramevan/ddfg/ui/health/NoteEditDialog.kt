/*
 * A null note means add and a given note means edit. Both paths share open, which prefills the two
 * fields from the note. On 保存 the save runs in a main-dispatcher coroutine, and onSaved is called
 * only after the repository call returns.
 */
package com.dramevan.ddfg.ui.health

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.content.feed.ContentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import note.Note
import java.util.Date

/** The plan editor: a title and a text; 保存 adds a new note or updates the given one, then calls back. */
object NoteEditDialog {
    fun show(context: Context, onSaved: () -> Unit) = open(context, null, onSaved)

    fun showEdit(context: Context, note: Note, onSaved: () -> Unit) = open(context, note, onSaved)

    private fun open(context: Context, note: Note?, onSaved: () -> Unit) {
        // For a new note, setText(null) leaves the field empty, so the hint shows.
        val title = EditText(context).apply { hint = "计划标题"; setText(note?.title) }
        val content = EditText(context).apply { hint = "计划内容"; setText(note?.content) }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(content)
        }
        AlertDialog.Builder(context)
            .setTitle(if (note == null) "添加计划" else "编辑计划")
            .setView(form)
            .setNegativeButton("取消", null)
            .setPositiveButton("保存") { _, _ ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The fields are read only now, at the 保存 tap, so blank fields are saved as
                    // empty strings.
                    if (note == null) {
                        ContentRepository.addNote(title.text.toString(), content.text.toString())
                    } else {
                        // The copy keeps every other property of the note and replaces the title,
                        // the content and the date, which becomes the time of the edit.
                        ContentRepository.updateNote(
                            note.copy(title = title.text.toString(), content = content.text.toString(), date = Date())
                        )
                    }
                    onSaved()
                }
            }
            .show()
    }
}
