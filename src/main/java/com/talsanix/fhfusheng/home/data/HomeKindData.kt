/*
 * Serializable kind entry for the home screen: an integer type, a text label and a mutable state
 * that defaults to 0.
 */
package com.talsanix.fhfusheng.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class HomeKindData(val type:Int, val kind: String, var state: Int = 0)
