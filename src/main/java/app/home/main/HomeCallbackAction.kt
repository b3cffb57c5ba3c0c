/*
 * Which receiver and argument types each mode needs is checked only by the casts in invoke, so a
 * wrong pairing throws ClassCastException when invoked, not when built. VipRightsAction builds
 * mode 0 with the fragment and a dismiss callback.
 */
package app.home.main

import app.handler.HandlerHost
import app.io.ClosableSink
import app.io.SyncSink
import app.sync.Disposer
import com.ralterix.android.humming.ui.main.HomeNewFragment

/**
 * 按 mode 区分的单参回调：
 * 0：收到 -100 时刷新首页用户信息并执行回调
 * 1：移除 Handler 上挂起的 Runnable
 * 2：交给 Disposer 释放
 * 其余：在 receiver 的锁内关闭 argument
 */
class HomeCallbackAction(
    private val mode: Int,
    private val receiver: Any,
    private val argument: Any?
): (Any?)->Unit{
    override fun invoke(event: Any?): Unit {

		when (mode) {
			0 -> {
				// The event must be a Number or the cast throws; any value other than -100 leaves
				// mode 0 doing nothing.
				if ((event as Number).toInt() == -100) {
					HomeNewFragment.refreshUserInfo(receiver as HomeNewFragment)
					(argument as ()->Unit).invoke()
				}
			}

			1 -> {
				(receiver as HandlerHost).handler.removeCallbacks(argument as Runnable)
			}

			2 -> {
				(receiver as Disposer).dispose(argument)
			}

			else -> {
				// The lock is the receiver object itself, so this close is serialized with any
				// other code synchronizing on the same SyncSink.
				synchronized(receiver as SyncSink) {
					(argument as ClosableSink).close()
				}
			}
		}


    }
}
