package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import userinfo.UserInfoDispatchers
import userinfo.UserInfoFetchAction
import userinfo.UserInfoFetchFallback

class UserInfoLoader(
    private val vm: UserInfoViewModel
) {
    /**
     * The repository is looked up on each call rather than held by the loader.
     */
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        return repo.requester.value.request(
            action = UserInfoFetchAction(repo),
            fallback = UserInfoFetchFallback(),
            dispatcher = UserInfoDispatchers.fetch
        )
    }
}
