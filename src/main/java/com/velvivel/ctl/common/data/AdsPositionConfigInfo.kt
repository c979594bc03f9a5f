/*
 * Groups the ad placement entries with the placement rule entries.
 */
package com.velvivel.ctl.common.data

import androidx.annotation.Keep

@Keep
data class AdsPositionConfigInfo(
    val positionConfigs: List<AdsPositionConfig>,
    val positionRuleConfigs: List<AdsPositionRuleConfig>
)
