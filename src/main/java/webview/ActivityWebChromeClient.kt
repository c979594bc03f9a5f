package webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.velvivel.ctl.common.ui.CommonWebViewActivity

/**
 * Shows the page's own title in the title bar when the activity was opened with showWebTitle.
 */
class ActivityWebChromeClient(private val activity: CommonWebViewActivity) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // Null or empty titles are skipped, so the title already in the bar stays.
        if (activity.showWebTitle && !title.isNullOrEmpty()) {
            activity.viewBinding.tvTitle.text = title
        }
    }
}
