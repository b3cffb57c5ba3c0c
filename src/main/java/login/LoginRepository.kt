package login

import app.catalogue.RoomServiceCatalogue
import com.ralterix.android.repository.network.api.service.LoginService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Sign-in calls (guest, WeChat code, phone + SMS code) and logout. */
class LoginRepository : KoinComponent {
    val loginService: Lazy<LoginService> = inject()
    val handlerFlow: Lazy<RoomServiceCatalogue> = lazy { RoomServiceCatalogue() }
}
