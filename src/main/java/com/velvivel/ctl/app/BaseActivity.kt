package com.velvivel.ctl.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens. A non-zero layoutId becomes the content view in onCreate; 0 leaves
 * the content view to the subclass.
 */
open class BaseActivity(private val layoutId: Int = 0) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (layoutId != 0) {
            setContentView(layoutId)
        }
    }
}
