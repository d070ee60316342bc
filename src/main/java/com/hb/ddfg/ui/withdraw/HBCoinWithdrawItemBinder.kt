/*
 * Binds a RedPacketItem into a grid cell: title and subtitle, a highlight for the selected cell,
 * dimming for done tasks, and, in mask mode, hiding of every unselected cell.
 */
package com.hb.ddfg.ui.withdraw

import adapter.AppViewBindingBinder
import android.view.View
import app.redpacket.RedPacketItem
import app.text.setThrottledClickListener
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.hb.ddfg.databinding.HbItemCoinWithdrawBinding

/**
 * One cell of the withdraw grid: an amount or a sign-in day task; a tap hands it to the page. Built with
 * [isMask] it is a cell of the mask row over the grid: only the selected cell shows, the others keep their place.
 */
class HBCoinWithdrawItemBinder(private val isMask: Boolean = false) :
    AppViewBindingBinder<RedPacketItem, HbItemCoinWithdrawBinding>() {

    override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<HbItemCoinWithdrawBinding>, data: RedPacketItem) {
        holder.viewBinding.apply {
            tvTitle.text = data.getTitle()
            tvSubtitle.text = data.getSubtitle()
            // The colours are opaque ARGB literals; toInt is needed because, as written, they
            // exceed Int's positive range and are Longs.
            root.setBackgroundColor(if (data.selected) 0xFFFFE0B2.toInt() else 0xFFFFFFFF.toInt())
            root.alpha = if (data.isTaskDone()) 0.5f else 1f
            // INVISIBLE rather than GONE keeps the cell's space, so the selected cell lines up
            // over its grid cell.
            root.visibility = if (isMask && !data.selected) View.INVISIBLE else View.VISIBLE
        }
        // The page interface must be HBCoinWithdrawActivity; any other host fails this cast on
        // tap.
        holder.itemView.setThrottledClickListener {
            (getPageInterface() as HBCoinWithdrawActivity).onWithdrawItemClick(data)
        }
    }
}
