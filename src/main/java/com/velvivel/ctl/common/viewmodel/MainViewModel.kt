package com.velvivel.ctl.common.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Helpers
import kotlinx.coroutines.launch

/**
 * Reports page and click events to the report server (Helpers.reportEvent builds the report).
 */
class MainViewModel : ViewModel() {

    fun reportEvent(context: Context, event: String) {
        val app = context.applicationContext
        viewModelScope.launch { Helpers.reportEvent(app, event, null) }
    }
}
