package startup

/** One step of the main screen's startup chain. */
interface StartupTask {
    fun shouldRun(): Boolean

    /** Does the step's work, then hands over with [TaskChain.next]. */
    fun start(chain: TaskChain)
}
