package com.velvivel.ctl.common.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.d_2
import kotlinx.coroutines.launch

/**
 * Reports page and click events to the report server (d_2.s0 builds the report).
 */
class MainViewModel : ViewModel() {

    fun reportEvent(context: Context, event: String) {
        val app = context.applicationContext
        viewModelScope.launch { d_2.s0(app, event, null) }
    }
}
