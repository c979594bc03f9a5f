package com.talsanix.fhfusheng

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import ads.AdUtils
import app.startup.AppInitializer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Helpers
import com.google.android.material.navigation.NavigationBarView
import com.talsanix.fhfusheng.databinding.ActivityMainBinding
import com.talsanix.fhfusheng.main.fragment.HomeFragment
import com.talsanix.fhfusheng.main.fragment.MineFragment
import com.talsanix.fhfusheng.main.fragment.NewHomeFragment
import com.talsanix.fhfusheng.main.fragment.TuyaFragment
import com.talsanix.fhfusheng.main.fragment.adapter.MainViewPagerAdapter
import com.velvivel.ctl.app.BaseActivity
import com.velvivel.ctl.common.viewmodel.MainViewModel
import prefs.AppPrefs

/**
 * The bottom navigation and the page adapter are linked only by position, in both directions.
 */
class MainActivity : BaseActivity(R.layout.activity_main),NavigationBarView.OnItemSelectedListener {

    val binding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind)
    lateinit var mainViewModel: MainViewModel

    private val fragments = arrayListOf<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

        // Pages are added in this order, so it must match the order of the bottom navigation menu
        // items.
        fragments.add(NewHomeFragment())
        fragments.add(HomeFragment())
        fragments.add(TuyaFragment())
        fragments.add(MineFragment())
        binding.viewPager.adapter = MainViewPagerAdapter(this, fragments)
        // Swiping is off, so the page changes only through the bottom navigation or by setting
        // currentItem in code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // getItem(position) assumes the menu has at least as many items as there are
                // pages.
                binding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })
        binding.bottomNavigation.setItemActiveIndicatorEnabled(false)
        // Check the first item to match page 0, which is shown first.
        binding.bottomNavigation.menu.getItem(0).isChecked = true
        binding.bottomNavigation.setOnItemSelectedListener(this)
        // A null tint list draws the icons in their own colors instead of tinting them by
        // selection state.
        binding.bottomNavigation.itemIconTintList = null
        if (AppInitializer.initFlag) {
            // READ_PHONE_STATE is requested only on API 23 to 28, only when
            // AppInitializer.initFlag is set, and under request code 1000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
                //未授予读取手机状态权限
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    //申请读取手机状态权限
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.READ_PHONE_STATE),
                        1000
                    )
                }
            }
        }

        Helpers.hideFromRecents()
        val index = intent.getIntExtra("uninstall_index", 0)
        // A missing extra reads as 0, so only launches with uninstall_index 3 load the banner.
        if (index ==3) {
            //显示广告
            val enabled = AdUtils.enabled
            // 显示底部横幅
            AdUtils.loadBanner(binding.main)
            // The uninstall event is reported only for non-VIP users.
            if (!AppPrefs.isVipUser()) {
                mainViewModel.reportEvent(this@MainActivity,"uninstall")
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // 切换到与所点选项对应的页面
        val menu = binding.bottomNavigation.menu
        // Menu items are compared by identity. If no item matches, the page stays the same, but
        // true is still returned.
        for (position in 0 until menu.size()) {
            if (menu.getItem(position) == item) {
                binding.viewPager.currentItem = position
            }
        }
        return true
    }
}
