/*
 * Wait dialog built on BaseDialog's layout handling; taps outside it do not close it.
 */
package com.talredex.baselib.dialog

import android.content.Context
import android.view.View

import com.talredex.baselib.R

/**
 * 加载框
 */
class WaitDialog(context: Context) : BaseDialog(context, R.layout.dialog_wait) {

    override fun initView(root: View) {
        setCanceledOnTouchOutside(false)
    }
}
