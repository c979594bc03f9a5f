/*
 * Serializable home photo entry that pairs an integer type with a resource id.
 */
package com.talsanix.fhfusheng.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HomePhototData(val type:Int, val resId: Int)
