package com.talredex.baselib.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.talredex.baselib.R

/**
 * ============================================================
 * desc:  dialog基类
 * ============================================================
 */
abstract class BaseDialog(context: Context, layoutId: Int) :
    Dialog(context, R.style.BaseDialogTheme) {

    // Declared before init, so a subclass's useDefaultLayout(false) in initView is not overwritten.
    private var mUseDefaultLayout = true

    init {
        // initView runs in the constructor, so setters such as setUrl work before show().
        val root = LayoutInflater.from(context).inflate(layoutId, null)
        setContentView(root)
        initView(root)
    }

    abstract fun initView(root: View)

    /**
     * With false the subclass sizes the window itself in show(); the default wraps the content.
     */
    fun useDefaultLayout(use: Boolean) {
        mUseDefaultLayout = use
    }

    override fun show() {
        super.show()
        if (mUseDefaultLayout) {
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
