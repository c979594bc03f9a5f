package com.talsanix.fhfusheng.activity

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import callback.ClickHandler
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivitySettingBinding
import com.velvivel.ctl.app.BaseActivity
import util.AppHelper

class SettingsActivity : BaseActivity(R.layout.activity_setting) {

    val binding: ActivitySettingBinding by viewBinding(ActivitySettingBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The second argument tells the shared ClickHandler which view was clicked: 0 for back, 1
        // for the cache text.
        binding.back.setOnClickListener(ClickHandler(this,0))
        val cacheSize = AppHelper.getCacheSize(this)
        // The size is shown as returned with an MB suffix, so 12 reads "12MB".
        binding.cacheText.text = "$cacheSize"+"MB"
        binding.cacheText.setOnClickListener(ClickHandler(this,1))
    }
}
