package webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velvivel.ctl.common.ui.CommonWebViewActivity

/**
 * Keeps http(s) pages in the web view; other schemes go to an app that handles them, if any.
 */
class ActivityWebViewClient(private val activity: CommonWebViewActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url
        // The scheme is compared as written, so only lowercase "http" and "https" stay in the web
        // view.
        if (uri.scheme == "http" || uri.scheme == "https") {
            // False lets the WebView load the page itself.
            return false
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No app handles this scheme: the link is ignored.
        }
        // True for every other scheme, even when no app took it, so the WebView never tries to
        // load it.
        return true
    }
}
