/*
 * Shows a web page in a WebView, taking the address, a title and a title flag from the launching
 * intent. onCreate pads the root layout for the system bars, attaches this activity's WebView and
 * Chrome clients, turns on JavaScript and DOM storage, and loads the page. The back icon finishes
 * the activity.
 */
package com.velvivel.ctl.common.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.velvivel.ctl.R
import com.velvivel.ctl.databinding.ActivityCommonWebviewBinding
import webview.ActivityWebChromeClient
import webview.ActivityWebViewClient

class CommonWebViewActivity :
    AppCompatActivity(R.layout.activity_common_webview) {

    /**
     * The delegate binds the layout that the constructor already inflates.
     */
    val viewBinding: ActivityCommonWebviewBinding by viewBinding(ActivityCommonWebviewBinding::bind)
    private var binding: ActivityCommonWebviewBinding? = null
    var url = ""
    private var title = ""
    var showWebTitle = false

    /**
     * Both clients get this activity when its fields are set up, before onCreate runs.
     */
    val webViewClient = ActivityWebViewClient(this)
    val webChromeClient = ActivityWebChromeClient(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Only the top and bottom system bar insets become padding. The insets are returned
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layoutParent)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        binding = viewBinding
        viewBinding.apply {
            showWebTitle =intent.getBooleanExtra("showWebTitle",false)
            title = intent.getStringExtra("title") ?: ""
            // Missing extras fall back to empty strings rather than null.
            url = intent.getStringExtra("url") ?: ""
            tvTitle.text = title
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
            webView.loadUrl(url)
            webView.settings.apply {
                this.javaScriptEnabled = true
                this.javaScriptCanOpenWindowsAutomatically = true
                this.domStorageEnabled = true
            }
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
