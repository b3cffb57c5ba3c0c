/*
 * Gives callers the injected RecentlyService and one RequestRunner that every request made through
 * this repository shares.
 */
package app.network.request

import app.network.RequestRunner
import com.ralterix.android.repository.network.api.service.RecentlyService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Song lists, search and VIP orders. */
class RecentlyRepository : KoinComponent {
    /**
     * Resolved by Koin on first access, not at construction.
     */
    private val recentlyService: RecentlyService by inject()
    private val runner = RequestRunner()

    fun getService(): RecentlyService = recentlyService

    fun requestRunner(): RequestRunner = runner
}
