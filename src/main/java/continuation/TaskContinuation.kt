package continuation

import tasks.BaseTask

/** Turns a completed task into the result of the task that follows it. */
fun interface TaskContinuation {
    fun then(task: BaseTask): Any?
}
