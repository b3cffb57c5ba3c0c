package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import userinfo.UserInfoDispatchers
import userinfo.UserInfoRefreshAction
import userinfo.UserInfoRefreshFallback

class UserInfoRefresher(
    private val vm: UserInfoViewModel
) {
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        // The refresh fallback is given the repository, while the fetch fallback takes no
        // arguments.
        return repo.requester.value.request(
            action = UserInfoRefreshAction(repo),
            fallback = UserInfoRefreshFallback(repo),
            dispatcher = UserInfoDispatchers.refresh
        )
    }
}
