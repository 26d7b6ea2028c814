/*
 * Shows a web page in a dialog sized to 80% of the screen width and 70% of its height, with two
 * buttons that report agree or decline to a listener and then dismiss. setUrl loads the page and
 * stores the listener, so it has effect only after initView has found the WebView. Until a
 * listener is set, either button only dismisses the dialog.
 */
package com.ixrovex.qingdoumiao.dialog

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import com.ixrovex.qingdoumiao.R
import com.talredex.baselib.dialog.BaseDialog
import com.talredex.baselib.utils.Util

class UserProtocolDialog(context: Context) :
    BaseDialog(context, R.layout.dialog_user_protocol) {
    private var mWebView: WebView? = null
    private var mBtnCancel: View? = null
    private var mBtnOk: View? = null
    private var mOnButtonClickListener: OnButtonClickListener? = null

    override fun initView(root: View) {
        useDefaultLayout(false)
        mWebView = root.findViewById<WebView>(R.id.webView).apply {
            settings.textSize = WebSettings.TextSize.NORMAL
        }

        mBtnCancel = root.findViewById(R.id.tv_cancel)
        mBtnOk = root.findViewById(R.id.tv_ok)

        mBtnCancel?.setOnClickListener {
            mOnButtonClickListener?.onButtonClick(false)
            dismiss()
        }
        mBtnOk?.setOnClickListener {
            mOnButtonClickListener?.onButtonClick(true)
            dismiss()
        }
    }

    fun setUrl(url: String, onButtonClick: OnButtonClickListener) {
        mWebView?.loadUrl(url)

        mOnButtonClickListener = onButtonClick
    }

    override fun show() {
        super.show()

        window?.let {
            // On a 1080 by 2340 screen this gives a window of 864 by 1638 pixels.
            val width = (Util.getScreenWidth() * 0.8).toInt()
            val height = (Util.getScreenHeight() * 0.7).toInt()
            it.setLayout(width, height)
        }
    }

    interface OnButtonClickListener {

        fun onButtonClick(isAgree: Boolean)
    }
}
