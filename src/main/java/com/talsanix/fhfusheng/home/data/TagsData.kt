/*
 * Serializable tag with an integer id and a mutable selection flag.
 */
package com.talsanix.fhfusheng.home.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TagsData(val id : Int, var select : Boolean)
