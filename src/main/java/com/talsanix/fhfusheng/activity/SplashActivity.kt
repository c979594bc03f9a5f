package com.talsanix.fhfusheng.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import ads.AdUtils
import callback.SplashCallback
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.dialog.AgreementDialog
import com.velvivel.ctl.app.BaseActivity
import com.velvivel.ctl.common.viewmodel.MainViewModel
import prefs.AppPrefs

/**
 * Layout 0 is passed here, and the content view is set in onCreate after enableEdgeToEdge.
 */
class SplashActivity : BaseActivity(0) {

    companion object {

        const val DEFAULT_VALUE = 0
    }

    // 启动页面最大显示时间(毫秒)
    private val splashDelay = 6000L
    lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)


        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Page events are reported only for non-VIP users.
        if (!AppPrefs.isVipUser()) {
            mainViewModel.reportEvent(this@SplashActivity,"splashPage")
        }
        val sp: SharedPreferences = AppPrefs.sp
        // A missing key reads as false, so a first launch shows the agreement dialog before any
        // splash ad.
        val isAgreement = sp.getBoolean("show_agreement", false)

        if (!isAgreement) {
            if (!AppPrefs.isVipUser()) {
                mainViewModel.reportEvent(this@SplashActivity,"showAgreement")
            }
            // The codes 0 and 3 tell the two dialog callbacks apart. The splash ad uses 4.
            val callback = SplashCallback(this, 0)

            val showCallback = SplashCallback(this, 3)

            AgreementDialog.Companion.showAgreementDialog(
                supportFragmentManager, callback, showCallback
            )
        } else {
            // 显示开屏广告
            showSplashAd()
        }
    }

    fun showSplashAd() {

        //显示广告
        val enabled = AdUtils.enabled
        val callback = SplashCallback(this@SplashActivity, 4)
        // splashDelay (6000 ms) is the longest the splash page stays up.
        AdUtils.showSplash(splashDelay, findViewById(R.id.splashContainer), callback)
    }
}
