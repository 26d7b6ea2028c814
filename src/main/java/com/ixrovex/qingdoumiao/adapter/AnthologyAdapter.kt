/*
 * Binds each AnthologyBean to an item_rv_anthology cell. It shows the bean's index as the number
 * and shows the lock marker only for locked entries. AnthologyListDialog fills it through setList.
 */
package com.ixrovex.qingdoumiao.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrovex.qingdoumiao.R
import com.ixrovex.qingdoumiao.media.AnthologyBean

class AnthologyAdapter :
    BaseQuickAdapter<AnthologyBean, BaseViewHolder>(R.layout.item_rv_anthology) {

    override fun convert(holder: BaseViewHolder, item: AnthologyBean) {
        holder.getView<TextView>(R.id.tv_num).text = item.index.toString()
        holder.getView<View>(R.id.tv_lock).visibility =
            if (item.isLock) View.VISIBLE else View.GONE
    }
}
