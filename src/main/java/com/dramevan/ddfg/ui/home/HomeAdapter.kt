/*
 * Binds each ContentItem to one row layout; HomeFragment makes two instances, one per layout, and
 * BaseQuickAdapter calls convert once for every row it shows.
 */
package com.dramevan.ddfg.ui.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dramevan.ddfg.R
import com.dramevan.ddfg.repo.ContentItem

/** Health-tip rows: picture, small picture, title and text; [layoutResId] is the card or the grid cell. */
class HomeAdapter(layoutResId: Int) : BaseQuickAdapter<ContentItem, BaseViewHolder>(layoutResId) {

    /**
     * Both row layouts must hold all four ids, because getView looks each one up by id; img and
     * imgS go to setImageResource as drawable resource ids.
     */
    override fun convert(holder: BaseViewHolder, item: ContentItem) {
        holder.getView<ImageView>(R.id.iv_image).setImageResource(item.img)
        holder.getView<ImageView>(R.id.iv_avatar).setImageResource(item.imgS)
        holder.getView<TextView>(R.id.tv_title).setText(item.title)
        holder.getView<TextView>(R.id.tv_content).setText(item.content)
    }
}
