package com.talredex.baselib.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距：orientation 同 RecyclerView.VERTICAL(1) / HORIZONTAL(0)，space 为 px。
 * The space goes before every item but the first, so the list has no space at its ends.
 */
class SpaceItemDecoration(context: Context, private val orientation: Int, private val space: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = space
        } else {
            outRect.left = space
        }
    }
}
