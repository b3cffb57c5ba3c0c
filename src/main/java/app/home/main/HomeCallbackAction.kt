package app.home.main

import com.ralterix.android.humming.ui.main.HomeNewFragment

/**
 * 按 mode 区分的单参回调：
 * 0：收到 -100 时刷新首页用户信息并执行回调
 */
class HomeCallbackAction(
    private val mode: Int,
    private val receiver: Any,
    private val argument: Any?
): (Any?)->Unit{
    override fun invoke(event: Any?): Unit {

		when (mode) {
			0 -> {
				// The event must be a Number, or the cast throws. Any value other than -100 does
				// nothing.
				if ((event as Number).toInt() == -100) {
					HomeNewFragment.refreshUserInfo(receiver as HomeNewFragment)
					(argument as ()->Unit).invoke()
				}
			}

			else -> {}
		}


    }
}
