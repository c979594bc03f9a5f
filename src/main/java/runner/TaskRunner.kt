package runner

/** A running task: its state and the logger that tracks it. */
class TaskRunner(@JvmField val state: Any, @JvmField val logger: Any)
