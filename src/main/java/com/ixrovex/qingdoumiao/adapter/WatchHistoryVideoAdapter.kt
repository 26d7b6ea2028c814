/*
 * Lists DPDrama entries as watch-history rows showing a cover, title, progress line and
 * description, and it handles taps on each row's iv_goon child view. The child click ids and the
 * listener are registered when the adapter is attached to a RecyclerView. The adapter itself acts
 * as that listener, so taps arrive back in onItemChildClick.
 */
package com.ixrovex.qingdoumiao.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrovex.qingdoumiao.R
import com.ixrovex.qingdoumiao.src
import com.ixrovex.qingdoumiao.toast

class WatchHistoryVideoAdapter :
    BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_rv_watch_history_video),
    OnItemChildClickListener {

    override fun convert(holder: BaseViewHolder, item: DPDrama) {
        holder.getView<ImageView>(R.id.iv_cover).src(item.coverImage)
        holder.getView<TextView>(R.id.tv_name).text = item.title
        // Reads as watched up to episode index, of total episodes; for example, index 3 and total
        // 20 give 观看至第3集 · 20集全.
        holder.getView<TextView>(R.id.tv_progress).text = "观看至第${item.index}集 · ${item.total}集全"
        holder.getView<TextView>(R.id.tv_desc).text = item.desc
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        addChildClickViewIds(R.id.iv_goon)
        setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_goon -> {
                toast("观看视频")
            }
        }
    }
}
