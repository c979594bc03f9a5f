/*
 * Shows the image file named by the required "path" extra and lets the user choose a crop aspect
 * ratio from a row of tabs. The decoded bitmap is kept in originalBitmap and shown in viewImage,
 * which is fitted to the screen with scaling turned off. CutClickListener instances, told apart by
 * 0 through 8, and a CutSaveRunnable posted to viewImage reach back into this activity. ratioIndex
 * is the state they share with updateTabColors, which highlights the matching tab, and with
 * applyCropRatio, which shows or hides cropImageView and lays out its crop rectangle from
 * viewImage's bitmap bounds.
 */
package com.talsanix.fhfusheng.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityCutBinding
import com.talsanix.fhfusheng.view.CropImageView
import com.velvivel.ctl.app.BaseActivity
import app.ui.listeners.CutClickListener
import app.ui.listeners.CutSaveRunnable
import zoom.DisplayType

class CutActivity : BaseActivity(R.layout.activity_cut) {
    val viewBinding: ActivityCutBinding by viewBinding(ActivityCutBinding::bind) // 使用视图绑定

    // 初始比例为自定义
    @JvmField
    var ratioIndex = 0

    // 初始化比例列表
    // 原始、1:1、1:2、9:16、16:9、3:4、4:3
    val aspectRatios = arrayListOf(
        0F,
        1F,
        1F / 2F,
        9F / 16F,
        16F / 9F,
        3F / 4F,
        4F / 3F
    )


    // 原始的图片
    @JvmField
    var originalBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 保存
        this.viewBinding.btnCutSave.setOnClickListener(CutClickListener(this, 1))

        // 获取 Intent 数据
        val path = this.intent.getStringExtra("path")!!

        // 打开传递过来的裁剪图片
        val newBitmap = BitmapFactory.decodeFile(path)

        // BitmapFactory.decodeFile returns null when the file cannot be read or decoded; in that
        // case the block below is skipped and originalBitmap stays null.
        val displayType = DisplayType.FIT_TO_SCREEN

        // 避免重复赋值
        if (newBitmap != null && (originalBitmap == null || originalBitmap != newBitmap)) {
            this.originalBitmap = newBitmap
            this.viewBinding.viewImage.setImageBitmap(this.originalBitmap)
            this.viewBinding.viewImage.setDisplayType(displayType)
        }


        this.viewBinding.viewImage.setImageBitmap(this.originalBitmap)

        this.viewBinding.viewImage.setDisplayType(displayType)
        this.viewBinding.viewImage.setScaleEnabled(false)
        // post queues the runnable on the UI thread's message queue, so it runs after onCreate
        // returns rather than immediately.
        this.viewBinding.viewImage.post(CutSaveRunnable(this, 0))

        // 保存
        this.viewBinding.btnSaveCopy.setOnClickListener(CutClickListener(this, 2))

        // 设置初始颜色
        updateTabColors()


        // 比例页签
        this.viewBinding.btnCut0.setOnClickListener(CutClickListener(this, 3))

        this.viewBinding.btnCut1.setOnClickListener(CutClickListener(this, 4))

        this.viewBinding.btnCut2.setOnClickListener(CutClickListener(this, 5))

        this.viewBinding.btnCut3.setOnClickListener(CutClickListener(this, 6))

        this.viewBinding.btnCut4.setOnClickListener(CutClickListener(this, 7))

        this.viewBinding.btnCut5.setOnClickListener(CutClickListener(this, 8))

        // The reset tab uses id 0 while the six ratio tabs above use 3 through 8; ids 1 and 2
        // belong to the two save buttons.
        this.viewBinding.btnCutCz.setOnClickListener(CutClickListener(this, 0))

    }

    /**
     * Paints the tab at ratioIndex in #FFC300 and the six others in white: 0 to 5 map to llCut0 to
     * llCut5, and 6 maps to llCutCz. Every branch sets all seven backgrounds, so the result does
     * not depend on which tab was highlighted before.
     */
    fun updateTabColors() {
        // 选中的页签高亮，其余恢复白色
        when (ratioIndex) {

            0 -> {
                this.viewBinding.llCut0.setBackgroundColor(Color.parseColor("#FFC300"))
                this.viewBinding.llCut1.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut2.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut3.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut4.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut5.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCutCz.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            1 -> {
                this.viewBinding.llCut1.setBackgroundColor(Color.parseColor("#FFC300"))
                this.viewBinding.llCut0.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut2.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut3.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut4.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut5.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCutCz.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            2 -> {
                this.viewBinding.llCut2.setBackgroundColor(Color.parseColor("#FFC300"))
                this.viewBinding.llCut1.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut0.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut3.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut4.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut5.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCutCz.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            3 -> {
                this.viewBinding.llCut3.setBackgroundColor(Color.parseColor("#FFC300"))
                this.viewBinding.llCut1.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut2.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut0.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut4.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut5.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCutCz.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            4 -> {
                this.viewBinding.llCut4.setBackgroundColor(Color.parseColor("#FFC300"))
                this.viewBinding.llCut1.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut2.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut3.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut0.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut5.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCutCz.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            5 -> {
                this.viewBinding.llCut5.setBackgroundColor(Color.parseColor("#FFC300"))
                this.viewBinding.llCut1.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut2.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut3.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut4.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut0.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCutCz.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            6 -> {
                this.viewBinding.llCutCz.setBackgroundColor(Color.parseColor("#FFC300"))
                this.viewBinding.llCut1.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut2.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut3.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut4.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut5.setBackgroundColor(Color.parseColor("#FFFFFF"))
                this.viewBinding.llCut0.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

            else -> {
                // Any ratioIndex outside 0..6 returns early and leaves every tab color as it was.
                return
            }
        }
    }

    /**
     * Recomputes the crop overlay for ratioIndex, which must be within 0..6 since it indexes
     * aspectRatios (0, 1, 1/2, 9/16, 16/9, 3/4, 4/3) directly. Index 0 only hides cropImageView.
     * Other indices show it, copy viewImage's bitmapRect into the crop and scaled rectangles, and
     * pass a width fraction and a height fraction to CropImageView.scaleRect before redrawing.
     */
    fun applyCropRatio() {
        if (ratioIndex == 0) {
            // 自定义的时候就隐藏
            this.viewBinding.cropImageView.visibility = View.GONE
        } else {
            // 根据当前的比例重置裁剪区域
            this.viewBinding.cropImageView.visibility = View.VISIBLE
            val cropImageView = this.viewBinding.cropImageView
            // 获取裁剪区域
            val cropRect = this.viewBinding.viewImage.bitmapRect
            val aspectRatio = aspectRatios[ratioIndex]

            cropImageView.aspectRatio = aspectRatio

            // 设置裁剪区域
            if (cropImageView.aspectRatio < 0) {
                cropImageView.cropRect = cropRect
            } else {

                val rect = cropRect
                // Both rectangles start with the bitmap bounds; the sizes below are measured from
                // them.
                cropImageView.cropRect.set(rect)
                var width: Float
                var height: Float

                val scaledRect = cropImageView.scaledRect
                scaledRect.set(rect)

                // The crop takes half of the shorter side and derives the other side from the
                // ratio. Example: an 800 by 600 bitmap rect with ratio 9/16 is landscape, so
                // height = 300 and width = 300 × 0.5625 = 168.75.
                if (scaledRect.width() >= scaledRect.height()) {
                    height = scaledRect.height() / 2
                    width = height * cropImageView.aspectRatio
                } else {
                    // Portrait case: half the width is kept and the height follows; a 600 by 800
                    // rect at ratio 4/3 gives width 300 and height 300 / 1.333 = 225.
                    width = cropRect.width() / 2
                    height = width / cropImageView.aspectRatio
                }

                // Turns the sizes into fractions of the full rectangle; the landscape example
                // gives 168.75 / 800 ≈ 0.211 and 300 / 600 = 0.5, the values passed to scaleRect.
                width /= scaledRect.width()
                height /= scaledRect.height()

                CropImageView.scaleRect(scaledRect, width, height)

                // invalidate schedules a redraw so the new rectangle appears on screen.
                cropImageView.invalidate()
            }
        }
    }
}
