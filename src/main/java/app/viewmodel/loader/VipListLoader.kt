/*
 * Runs VipListFetch through the requestRunner of the RecentlyViewModel repository, with
 * VipListFallback and ResponseMapper.vipMapper.
 */
package app.viewmodel.loader

import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import app.network.request.ResponseMapper
import recently.VipListFallback
import app.network.request.VipListFetch

class VipListLoader(
    private val vm: RecentlyViewModel
) {
    suspend operator fun invoke(): Any? {
        // The repository comes from RecentlyViewModel's static accessor, not from a repository
        // property on vm.
        val repo = RecentlyViewModel.getRepository(vm)

        return repo.requestRunner().request(
            action = VipListFetch(repo),
            fallback = VipListFallback(),
            dispatcher = ResponseMapper.vipMapper
        )
    }
}
