/*
 * Binds each Note to an item_health row, showing its title, content and formatted date, and
 * forwards the row's delete and edit taps to callbacks set by the owner. Both callbacks are
 * lateinit, so they must be assigned before any icon is tapped.
 */
package com.dramevan.ddfg.ui.health

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dramevan.ddfg.R
import app.text.setThrottledClickListener
import note.HealthFormatter
import note.Note

class HealthAdapter : BaseQuickAdapter<Note, BaseViewHolder>(R.layout.item_health) {

    /**
     * Reading either callback while unassigned throws UninitializedPropertyAccessException when a
     * click fires.
     */
    lateinit var onEdit: (Note) -> Unit
    lateinit var onDelete: (Note) -> Unit

    /**
     * One formatter is shared by every row.
     */
    private val formatter = HealthFormatter()

    override fun convert(holder: BaseViewHolder, item: Note) {
        val title = holder.getView<TextView>(R.id.tv_title)
        val content = holder.getView<TextView>(R.id.tv_content)
        val date = holder.getView<TextView>(R.id.tv_date)
        val delete = holder.getView<ImageView>(R.id.iv_delete)
        val edit = holder.getView<ImageView>(R.id.iv_edit)

        title.text = item.title
        content.text = item.content
        date.text = formatter.format(item.date)
        // Listeners are replaced on each bind, so a recycled holder reports its current item.
        delete.setThrottledClickListener {
            onDelete.invoke(item)
        }
        edit.setThrottledClickListener {
            onEdit.invoke(item)
        }
    }
}
