/*
 * Shows either a web page or an HTML string in a WebView that is created in code and added to the
 * layout's container. initView reads FLAG_URL and FLAG_TITLE, sets up the toolbar, enables
 * JavaScript and DOM storage, and chooses loadUrl or loadDataWithBaseURL by the string's prefix.
 * The page's own title fills the toolbar only when no title was passed. The back key walks the
 * WebView history first, and onDestroy detaches the WebView before destroying it.
 */
package com.pelmenix.ebike.module.other.view

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.welranor.core.activity.BaseActivity
import com.pelmenix.ebike.module.other.databinding.OtherActivityOrFragmentWebviewBinding

/**
 * 网页页面：FLAG_URL 为网址时打开网页，否则当作 HTML 内容显示（协议文本）；
 * 标题用 FLAG_TITLE，没有时用网页自己的标题；返回键先在网页内后退。
 */
@Route(path = "/other/activity/h5")
class H5Activity : BaseActivity() {

    override val binding: OtherActivityOrFragmentWebviewBinding by lazy {
        OtherActivityOrFragmentWebviewBinding.inflate(layoutInflater)
    }

    val webView: WebView by lazy { WebView(this) }
    override fun initView() {
        // A missing extra becomes an empty string, which matches no scheme and is loaded as empty
        // HTML.
        val url = intent.getStringExtra("FLAG_URL").orEmpty()
        val title = intent.getStringExtra("FLAG_TITLE")
        binding.toolbar.setBack(this)
        binding.toolbar.setTitleText(title)
        binding.webviewPar.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links stay inside this page instead of opening a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, pageTitle: String?) {
                // Only an empty or missing FLAG_TITLE lets each new page title replace the toolbar
                // text.
                if (title.isNullOrEmpty()) binding.toolbar.setTitleText(pageTitle)
            }
        }
        if (URL_SCHEMES.any { url.startsWith(it, ignoreCase = true) }) {
            webView.loadUrl(url)
        } else {
            // With a null base URL and null history URL, the string is rendered as the document
            // itself.
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        }
    }

    override fun onBackPressed() {
        // Pages opened inside this WebView are popped one at a time before the activity itself is
        // closed.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The WebView is removed from its parent before destroy, and super.onDestroy runs last.
        binding.webviewPar.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private val URL_SCHEMES = listOf("http://", "https://", "file://", "content://", "about:")
    }
}
