package com.talsanix.fhfusheng.activity.card

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import card.picker.CardClickListener
import card.picker.CardGalleryResultListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityCardBinding
import com.velvivel.ctl.app.BaseActivity
import picker.GlideEngine
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import java.util.Random

class CardActivity : BaseActivity(R.layout.activity_card) {

    val binding: ActivityCardBinding by viewBinding(ActivityCardBinding::bind)
    private val quotes =
        listOf("打卡不是终点，是给未来自己埋下的时光胶囊", "努力是会上瘾的，特别是尝到甜头后", "你坚持的东西，总有一天会反过来拥抱你", "晨风捎来花香，日子藏着惊喜", "自律的人生最酷，叫醒自己比什么都难")

    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    var permissionDenied = 0

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom are updated, so left and right padding stay as the layout sets
            // them.
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }
        // Locale.US keeps the month as an English abbreviation whatever the device language,
        // followed by a dot and the four-digit year.
        val sdf = SimpleDateFormat("MMM.yyyy", Locale.US)
        val sdf1 = SimpleDateFormat("dd",Locale.US)
        val formattedDate = sdf.format(Date())

        binding.monthText.text = formattedDate
        val formattedDate1 = sdf1.format(Date())
        binding.dayText.text = formattedDate1

        val images = listOf(
            R.drawable.cat,
            R.drawable.cat2,
            R.drawable.cat3,
            R.drawable.cat4
        )
        val random = Random()
        // nextInt(size) returns 0 to size-1, so the index is always valid while the list is not
        // empty.
        binding.catImage.setImageResource(images[random.nextInt(images.size)])

        val dayOfWeek = LocalDate.now().dayOfWeek
        // DayOfWeek.value runs from 1 (Monday) to 7 (Sunday). Subtracting 1 indexes this
        // Monday-first array from 0 to 6.
        val weekdayName = arrayOf("星期一", "星期二", "星期三", "星期四","星期五", "星期六", "星期日")[dayOfWeek.value - 1]
        binding.quoteText.text = quotes[random.nextInt(quotes.size)]
        binding.weekText.text = weekdayName
        // 设置点击监听器

        binding.back.setOnClickListener(CardClickListener(this, 0))
        // Each button passes a distinct code so the shared CardClickListener can tell them apart.
        binding.changeButton.setOnClickListener(CardClickListener(this, 1))
        binding.saveButton.setOnClickListener(CardClickListener(this, 2))
        binding.shareButton.setOnClickListener(CardClickListener(this, 3))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("--------->", "---------->onRequestPermissionsResult requestCode=$requestCode")
        // Request code 1 must match the code used when the storage permissions were requested.
        if (requestCode == 1) {
            // 判断是否授予权限
            for (result in grantResults) {
                // -1 is PERMISSION_DENIED. The first granted result opens the picker, limited to
                // one selection, and returns at once.
                if (result != PackageManager.PERMISSION_DENIED) {
                    //已有存储的权限
                    val callback = CardGalleryResultListener(0, this)
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.INSTANCE)
                        .setMaxSelectNum(1).forResult(callback)
                    binding.permissionHint.visibility = View.GONE
                    return
                }
            }
            // This is reached when no result was granted, including when grantResults is empty.
            permissionDenied = 1
        }
        // The hint is also hidden for other request codes and after a denial.
        binding.permissionHint.visibility = View.GONE
    }

}
