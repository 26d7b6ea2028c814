package com.talredex.baselib.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient

import com.talredex.baselib.base.BaseActivity
import com.talredex.baselib.databinding.ActivityBrowserBinding

/**
 * 网页浏览，iv_start 返回（BaseActivity 已处理）
 */
class BrowserActivity : BaseActivity<ActivityBrowserBinding>() {

    companion object {
        private const val KEY_URL = "url"

        /**
         * A null context (a detached fragment) opens nothing.
         */
        fun start(context: Context?, url: String) {
            context?.startActivity(Intent(context, BrowserActivity::class.java).putExtra(KEY_URL, url))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bind?.webView?.apply {
            // Links open in this WebView rather than in an outside browser.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(KEY_URL) ?: "")
        }
    }

    override fun loadData() {}
}
