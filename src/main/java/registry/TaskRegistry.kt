package registry

import android.util.Log

/** Where task errors are reported. */
class TaskRegistry {
    @JvmField
    val errors: MutableList<Exception> = ArrayList()

    companion object {
        @JvmStatic
        fun dispatchError(registry: TaskRegistry, exception: Exception, fromUser: Boolean) {
            // Locked on the list because reports can come from several threads.
            synchronized(registry.errors) { registry.errors.add(exception) }
            Log.e("TaskRegistry", "task error", exception)
        }
    }
}
