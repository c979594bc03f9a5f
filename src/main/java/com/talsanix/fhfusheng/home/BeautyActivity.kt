/*
 * Shows the image whose file path arrives in the required "path" extra, and connects the editing
 * controls to shared listener classes. The non-null assertion throws if the extra is missing.
 * Glide loads the path into ivPhoto. Both seek bars get a BeautySeekBarListener bound to this
 * activity, told apart by 0 and 1. The two buttons get a BeautyClickListener with 0 and 1, so
 * those classes reach back into this activity's fields and binding.
 */
package com.talsanix.fhfusheng.home

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.talsanix.fhfusheng.R
import com.talsanix.fhfusheng.databinding.ActivityBeautyBinding
import com.velvivel.ctl.app.BaseActivity
import app.ui.listeners.BeautyClickListener
import app.ui.listeners.BeautySeekBarListener

class BeautyActivity : BaseActivity(R.layout.activity_beauty) {
    val viewBinding: ActivityBeautyBinding by viewBinding(ActivityBeautyBinding::bind) // 使用视图绑定
    @JvmField
    var touchStartX: Float = 0f
    @JvmField
    var touchStartY: Float = 0f
    var imagePath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Pads the root view by the system bar insets on all four sides, because enableEdgeToEdge
        // lets content draw under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        this.viewBinding.btnCutWs.setOnClickListener(BeautyClickListener(this, 0))


        // 获取 Intent 数据
        val path = this.intent.getStringExtra("path")!!

        // 设置图片路径
        this.imagePath = path.toString()

        // 获取并显示图片
        Glide.with(this).load(imagePath).into(this.viewBinding.ivPhoto)

        // 调整美颜
        this.viewBinding.seekBeauty.setOnSeekBarChangeListener(
            BeautySeekBarListener(
                this,
                0
            )
        )

        // 调整清除瑕疵
        this.viewBinding.seekQcxc.setOnSeekBarChangeListener(
            BeautySeekBarListener(
                this,
                1
            )
        )

        // 保存
        this.viewBinding.btnCutSave.setOnClickListener(BeautyClickListener(this, 1))

    }


}
