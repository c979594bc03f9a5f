package transform

import scheduler.SchedulerConfig
import java.util.concurrent.TimeUnit

/** Converts times to [unit] under [config]. */
class Transformer(@JvmField val config: SchedulerConfig, @JvmField val unit: TimeUnit) {
    /**
     * TimeUnit.convert truncates, so 1999 ms becomes 1 second.
     */
    fun convert(millis: Long): Long = unit.convert(millis, TimeUnit.MILLISECONDS)
}
