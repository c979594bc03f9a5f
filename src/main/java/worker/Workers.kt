package worker

import android.util.Log
import tasks.TaskImpl

/** Gets the errors of tracked tasks. */
interface TaskCallback

/** A named task, whether its errors are reported, and the task it completes. */
class TaskState(@JvmField val name: String, @JvmField val reportErrors: Boolean) {
    @JvmField
    val completion = TaskImpl()
}

/** Tracks running tasks and logs their outcome. */
class TaskLogger(@JvmField val callback: TaskCallback?) {
    @JvmField
    val lock = Any()

    @JvmField
    val running: MutableList<TaskState> = ArrayList()

    /** Logs at level 0 verbose, 1 info, 2 warning/error. */
    fun log(level: Int, vararg data: Any?) {
        val text = data.joinToString(" ")
        when (level) {
            0 -> Log.v("TaskLogger", text)
            1 -> Log.i("TaskLogger", text)
            else -> Log.w("TaskLogger", text)
        }
    }

    companion object {
        @JvmField
        val LOG = TaskLogger(null)

        @JvmStatic
        fun remove(logger: TaskLogger, state: TaskState) {
            // TaskState does not override equals, so this removes that exact instance, first match
            // only.
            logger.running.remove(state)
        }
    }
}
