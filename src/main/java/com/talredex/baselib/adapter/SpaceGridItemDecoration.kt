package com.talredex.baselib.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：horizontal 为列间距，vertical 为行间距（px），外边不留间距。
 * Each column gives up an equal share, so all cells keep the same width. For example, 3 columns
 * with 12px give left/right of 0/8, 4/4 and 8/0.
 */
class SpaceGridItemDecoration(
    context: Context,
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        outRect.left = column * horizontal / spanCount
        outRect.right = horizontal - (column + 1) * horizontal / spanCount
        // Every row but the first keeps the vertical space above it.
        if (position >= spanCount) {
            outRect.top = vertical
        }
    }
}
