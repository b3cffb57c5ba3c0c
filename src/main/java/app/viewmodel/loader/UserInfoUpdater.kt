package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import userinfo.UserInfoDispatchers
import userinfo.UserInfoUpdateAction

class UserInfoUpdater(
    private val vm: UserInfoViewModel
) {
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        // No fallback is passed here, unlike the fetch and refresh loaders.
        return repo.requester.value.request(
            action = UserInfoUpdateAction(repo),
            dispatcher = UserInfoDispatchers.update
        )
    }
}
