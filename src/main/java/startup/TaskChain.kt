package startup

import taskcallback.TaskChainCallback

/** Runs [tasks] in order, skipping those whose shouldRun() is false when their turn comes. */
class TaskChain(val tasks: List<StartupTask>, private val callback: TaskChainCallback) {
    var current: StartupTask? = null

    fun next() {
        val from = tasks.indexOf(current) + 1
        val task = tasks.drop(from).firstOrNull { it.shouldRun() }
        current = task
        if (task == null) callback.onComplete(this) else task.start(this)
    }
}
