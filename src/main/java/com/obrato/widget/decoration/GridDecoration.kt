/*
 * Spaces the cells of a RecyclerView laid out by GridLayoutManager or StaggeredGridLayoutManager.
 * getItemOffsets reads the span count from the layout manager, reads span index and size from each
 * child's layout params, and splits the horizontal spacing between neighbouring columns. It also
 * adds bottomSpacing under every row except the last. Any other layout manager, or none, ends in
 * UnsupportedLayoutManagerException.
 */
package com.obrato.widget.decoration
import codec.StringDecoder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDecoration(private val bottomSpacing: Int, private val spacing: Int) :
  RecyclerView.ItemDecoration() {

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val adapterPosition = parent.getChildAdapterPosition(view)
    val spanCount = getSpanCount(parent)
    // Needs an attached adapter; the !! throws otherwise.
    val itemCount = parent.adapter!!.itemCount
    val spanIndex = getSpanIndex(view)
    // 是否最后一行
    val isLastRow = isLastRow(parent, adapterPosition, spanCount, itemCount)
    // 是否是最后的列
    val isLastCol = isLastColumn(view, parent)

    // 计算left 和 right 的位置
    val column = spanIndex % spanCount
    // Each column gives up colSpacing in total, split into left and right so adjacent gaps add up
    // to spacing. For example, spacing 12 with 3 spans gives colSpacing 8, so columns 0, 1 and 2
    // get left 0, 4, 8 and right 8, 4, 0. Integer division truncates uneven splits.
    val sumSpacing = spacing * (spanCount - 1)
    val colSpacing = sumSpacing / spanCount
    val left = column * (spacing - colSpacing)
    val right = colSpacing - left
    val top = 0
    val bottom = if (isLastRow) 0 else bottomSpacing
    // Any item whose last span reaches the edge, wide items included, gets no right offset.
    outRect.set(left, top, if (isLastCol) 0 else right, bottom)
  }

  private fun getSpanCount(parent: RecyclerView): Int {
    val layoutManager = parent.layoutManager
    return when (layoutManager) {
      is GridLayoutManager -> layoutManager.spanCount
      is StaggeredGridLayoutManager -> layoutManager.spanCount
      null -> throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
      else -> throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
    }
  }

  private fun getSpanIndex(view: View): Int {
    val layoutParams = view.layoutParams
    return when (layoutParams) {
      is GridLayoutManager.LayoutParams -> layoutParams.spanIndex

      is StaggeredGridLayoutManager.LayoutParams -> layoutParams.spanIndex

      null -> throw UnsupportedLayoutManagerException(layoutParams?.javaClass)
      else -> throw UnsupportedLayoutManagerException(layoutParams?.javaClass)
    }
  }

  private fun getSpanSize(view: View, parent: RecyclerView): Int {
    val layoutParams = view.layoutParams as RecyclerView.LayoutParams
    val layoutPosition = layoutParams.viewLayoutPosition
    val layoutManager = parent.layoutManager
    when (layoutManager) {
      is GridLayoutManager -> {
        return layoutManager.spanSizeLookup.getSpanSize(layoutPosition);
      }

      is StaggeredGridLayoutManager -> {
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        return if (layoutParams.isFullSpan) {
          getSpanCount(parent)
        } else 1
      }

      null -> throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
      else -> throw UnsupportedLayoutManagerException(layoutManager?.javaClass)
    }
  }

  private fun isLastColumn(view: View, parent: RecyclerView): Boolean {
    val spanCount = getSpanCount(parent)
    val spanIndex = getSpanIndex(view)
    val spanSize = getSpanSize(view, parent)
    // For example, with 4 spans, an item at spanIndex 2 with spanSize 2 ends at 4, so it is in the
    // last column.
    return spanIndex + spanSize == spanCount
  }

  private fun isLastRow(
    parent: RecyclerView,
    position: Int,
    spanCount: Int,
    itemCount: Int
  ): Boolean {
    var isLastRow = false
    val layoutManager = parent.layoutManager
    when (layoutManager) {
      is GridLayoutManager -> {
        val spanSizeLookup = layoutManager.spanSizeLookup;
        // A position is in the last row when it shares the span group of the final item.
        val spanGroupIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount);
        val lastLineIndex = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount);
        isLastRow = spanGroupIndex == lastLineIndex
      }

      is StaggeredGridLayoutManager -> {
        isLastRow = if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
          // In a vertical layout, the trailing itemCount % spanCount items count as the last row,
          // or a whole spanCount of them when the remainder is 0. For example, 10 items in 3 spans
          // gives position >= 9. In a horizontal layout, every spanCount-th position counts.
          position >= itemCount - (itemCount % spanCount).let { if (it == 0) spanCount else it };
        } else {
          ((position + 1) % spanCount == 0)
        };
      }
    }
    return isLastRow
  }

  class UnsupportedLayoutManagerException(layoutManagerClass: Class<*>?) :
    Exception("$layoutManagerClass" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
}
