/*
 * Runs GiveTodayAction through the user-info repository's requester with the giveToday mapper, and
 * unlike DeductCountLoader it passes no fallback.
 */
package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import userinfo.UserInfoMappers
import userinfo.GiveTodayAction

class GiveTodayLoader(
    private val vm: UserInfoViewModel
) {
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = GiveTodayAction(repo),
            dispatcher = UserInfoMappers.giveToday
        )
    }
}
