package successcontinuation

import tasks.TaskImpl

/** Turns the result of a successful task into the next task. */
fun interface TaskSuccessContinuation {
    /**
     * Returns a task, so the next step may finish later. Its outcome completes the chain.
     */
    fun then(result: Any?): TaskImpl
}
