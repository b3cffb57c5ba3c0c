/*
 * Runs one request through the user-info repository's requester, with DeductCountAction as the
 * action, DeductCountFallback as the fallback and UserInfoMappers.deductCount as the dispatcher.
 */
package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import userinfo.UserInfoMappers
import userinfo.DeductCountAction
import userinfo.DeductCountFallback

class DeductCountLoader(
    private val vm: UserInfoViewModel
) {
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = DeductCountAction(repo),
            fallback = DeductCountFallback(),
            dispatcher = UserInfoMappers.deductCount
        )
    }
}
