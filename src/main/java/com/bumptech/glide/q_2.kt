package com.bumptech.glide

/** A request manager that joins its lifecycle from the main thread: [c].n(this) adds it as a listener. */
class q_2(@JvmField val c: Lifecycle) {
    /** A lifecycle that tells its listeners of start and stop. */
    fun interface Lifecycle {
        /**
         * Receives the manager that is told of later start and stop.
         */
        fun n(listener: q_2)
    }
}
