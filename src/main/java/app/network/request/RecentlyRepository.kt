package app.network.request

import app.catalogue.RoomServiceCatalogue
import com.ralterix.android.repository.network.api.service.RecentlyService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Song lists, search and VIP orders. */
class RecentlyRepository : KoinComponent {
    private val recentlyService: RecentlyService by inject()
    private val runner = RoomServiceCatalogue()

    fun getService(): RecentlyService = recentlyService

    fun requestRunner(): RoomServiceCatalogue = runner
}
