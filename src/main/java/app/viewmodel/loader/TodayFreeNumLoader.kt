/*
 * Runs TodayFreeNumAction through the user-info repository's requester with the todayFreeNum
 * mapper, passes no fallback, and returns the request's result.
 */
package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import userinfo.UserInfoMappers
import userinfo.TodayFreeNumAction

class TodayFreeNumLoader(
    private val vm: UserInfoViewModel
) {
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = TodayFreeNumAction(repo),
            dispatcher = UserInfoMappers.todayFreeNum
        )
    }
}
