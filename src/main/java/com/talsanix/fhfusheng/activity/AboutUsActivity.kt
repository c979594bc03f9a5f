package com.talsanix.fhfusheng.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityAboutUsBinding
import com.velvivel.ctl.app.BaseActivity

class AboutUsActivity : BaseActivity(R.layout.activity_about_us) {

    private val binding: ActivityAboutUsBinding by viewBinding(ActivityAboutUsBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val rootLayout = findViewById<View>(R.id.main)
        // With edge-to-edge on, padding by the system bar insets keeps content out from under the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom) // 设置 padding
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        binding.back.setOnClickListener {
            finish()
        }

        //拿到APP版本信息
        val packageManager = application.packageManager
        // Flags 0 asks only for basic package info, which is enough to read versionName.
        val packageINFO = packageManager.getPackageInfo(application.packageName, 0)
        val versionName = packageINFO.versionName
        // If versionName is null, the template prints "null" after 版本V.
        binding.versionText.text = "版本V$versionName"
    }
}
