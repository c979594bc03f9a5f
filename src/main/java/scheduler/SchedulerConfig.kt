package scheduler

/** Scheduling settings shared by the time transformers. */
class SchedulerConfig {
    /**
     * There is one shared instance, so every transformer built with it sees the same settings.
     */
    companion object {
        @JvmField
        val shared = SchedulerConfig()
    }
}
