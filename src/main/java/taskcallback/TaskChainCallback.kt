package taskcallback

import android.app.Activity
import startup.TaskChain
import timber.log.Timber

/** Told when the startup chain of [activity] has run out of tasks. */
class TaskChainCallback(private val activity: Activity, private val kind: Int) {
    fun onComplete(chain: TaskChain) {
        Timber.d("startup chain of %s done (%d tasks)", activity.javaClass.simpleName, chain.tasks.size)
    }
}
