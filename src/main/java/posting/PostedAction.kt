package posting

/** A posted job: the same runner as app.task2.TaskRunner (job id, payload). */
typealias PostedAction = app.task2.TaskRunner
