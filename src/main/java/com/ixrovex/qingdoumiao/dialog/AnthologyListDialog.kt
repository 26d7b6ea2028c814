/*
 * Shows an episode picker as a bottom sheet. initView builds a five-column grid with 12dp spacing
 * backed by AnthologyAdapter, and the chainable setters fill the title and the list. The setters
 * work only after initView has created the views, because their safe calls skip the fields while
 * they are still null. show() then pins the window to the bottom at full width with 60dp of top
 * padding.
 */
package com.ixrovex.qingdoumiao.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixrovex.qingdoumiao.R
import com.ixrovex.qingdoumiao.adapter.AnthologyAdapter
import com.ixrovex.qingdoumiao.media.AnthologyBean
import com.talredex.baselib.adapter.SpaceGridItemDecoration
import com.talredex.baselib.dialog.BaseDialog
import com.talredex.baselib.dp2px

class AnthologyListDialog(context: Context) :
    BaseDialog(context, R.layout.dialog_anthology_list) {
    private var mTitle: TextView? = null
    private var mAdapter: AnthologyAdapter? = null

    override fun initView(root: View) {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        useDefaultLayout(false)

        mTitle = root.findViewById(R.id.tv_title)
        mAdapter = AnthologyAdapter()

        root.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = GridLayoutManager(context, 5)
            addItemDecoration(SpaceGridItemDecoration(context, 5, dp2px(12), dp2px(12)))
            adapter = mAdapter
        }
    }

    fun setAnthologyList(list: List<AnthologyBean>): AnthologyListDialog {
        mAdapter?.setList(list)
        return this
    }

    /**
     * Builds episodes 1..total and locks every episode above unLockNum. With total 5 and unLockNum
     * 3, episodes 1–3 are unlocked and 4 and 5 are locked, while total 0 yields an empty list.
     */
    fun setAnthologyList(total: Int, unLockNum: Int): AnthologyListDialog {
        val list = mutableListOf<AnthologyBean>().run {
            for (i in 1..total) {
                add(AnthologyBean(i, "", i > unLockNum))
            }
            this
        }
        mAdapter?.setList(list)
        return this
    }

    fun setTitle(title: String): AnthologyListDialog {
        mTitle?.text = title
        return this
    }

    override fun show() {
        super.show()
        window?.let {
            it.decorView.setPadding(0, dp2px(60), 0, 0)
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // Assigning the attributes back to the window makes it apply the changed layout
            // parameters.
            it.attributes = it.attributes
        }
    }
}
