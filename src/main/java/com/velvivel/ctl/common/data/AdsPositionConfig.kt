/*
 * One ad placement entry with a sort order and an active flag; @Keep stops shrinking from
 * stripping or renaming it.
 */
package com.velvivel.ctl.common.data

import androidx.annotation.Keep

@Keep
data class AdsPositionConfig(
    val bizCode: String,
    val appId: Int,
    val name: String,
    val adPlacementId: String,
    val adPlatform: String,
    val adType: String,
    val parameter: String,
    val position: String,
    val sort: Int,
    val expireTime: String,
    val active:Int,
)
