package refs

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** A weak reference to an active resource, kept under [key]. */
class TrackedReference(@JvmField val key: Any, referent: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(referent, queue)

/** Drops active resources whose owners were collected: their references arrive on [queue]. */
class ReferenceCleaner {
    @JvmField
    val queue = ReferenceQueue<Any>()

    @JvmField
    val active: MutableMap<Any, TrackedReference> = HashMap()

    fun track(key: Any, resource: Any) {
        // A new entry for the same key replaces the old reference, which may still arrive on the
        // queue.
        synchronized(active) { active[key] = TrackedReference(key, resource, queue) }
    }

    fun cleanup(ref: TrackedReference) {
        synchronized(active) {
            // The identity check keeps a stale reference from removing the newer entry under that
            // key.
            if (active[ref.key] === ref) active.remove(ref.key)
        }
    }
}
