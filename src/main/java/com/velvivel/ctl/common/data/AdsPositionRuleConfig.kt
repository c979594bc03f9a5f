/*
 * One placement rule entry with its rule text, position and sort order; @Keep guards it against
 * shrinking.
 */
package com.velvivel.ctl.common.data

import androidx.annotation.Keep

@Keep
data class AdsPositionRuleConfig(
    val bizCode: String,
    val appId: Int,
    val name: String,
    val rule: String,
    val description: String,
    val parameter: String,
    val position: String,
    val sort: Int,
    val expireTime: String
)
