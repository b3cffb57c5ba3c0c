/*
 * Runs UserAssetAction through the user-info repository's requester with the userAsset mapper, and
 * vipDataLoadCoroutine checks the result for SuccessState.
 */
package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import userinfo.UserInfoMappers
import userinfo.UserAssetAction
import userinfo.UserAssetFallback

class UserAssetLoader(
    private val vm: UserInfoViewModel
) {
    suspend operator fun invoke(): Any? {
        val repo = vm.repository.value

        // Unlike the other loaders' fallbacks, this one is built with the repository.
        return repo.requester.value.request(
            action = UserAssetAction(repo),
            fallback = UserAssetFallback(repo),
            dispatcher = UserInfoMappers.userAsset
        )
    }
}
