/*
 * Binds DPDrama items to item_rv_video_list rows. The cover image goes to the iv_video view
 * through the src extension and the title goes to tv_title, with no click handling set up here.
 */
package com.ixrovex.qingdoumiao.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bytedance.sdk.dp.DPDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrovex.qingdoumiao.R
import com.ixrovex.qingdoumiao.src

class VideoListAdapter :
    BaseQuickAdapter<DPDrama, BaseViewHolder>(R.layout.item_rv_video_list) {

    override fun convert(holder: BaseViewHolder, item: DPDrama) {
        holder.getView<ImageView>(R.id.iv_video).src(item.coverImage)
        holder.getView<TextView>(R.id.tv_title).text = item.title
    }
}
