/*
 * Maps an integer kind to a view model class and builds that view model through Koin from the
 * activity's ViewModelStore, default creation extras and Koin scope. As a () -> ViewModel, an
 * instance can be passed wherever a lazy view model provider is expected.
 */
package app.collect

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.ralterix.android.humming.ui.login.LoginViewModel
import com.ralterix.android.humming.ui.main.TabSwitchInsertAdViewModel
import com.ralterix.android.humming.viewmodel.CollectionViewModel
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.humming.viewmodel.UserInfoViewModel
import kotlin.reflect.KClass
import app.viewmodel.KoinViewModelCreator
import org.koin.android.ext.android.getKoinScope

// Lazily resolves the view model chosen by kind from the activity's Koin scope.
class ViewModelFactory(val activity: ComponentActivity, val kind: Int) : () -> ViewModel {

    /**
     * Kinds 5, 6 and 7 repeat the classes of kinds 0, 1 and 4, and any kind outside 0 to 7 falls
     * back to RecentlyViewModel.
     */
    override fun invoke(): ViewModel {
        return when (kind) {
            0 -> resolve(RecentlyViewModel::class)
            1 -> resolve(CollectionViewModel::class)
            2 -> resolve(LoginViewModel::class)
            3 -> resolve(TabSwitchInsertAdViewModel::class)
            4 -> resolve(UserInfoViewModel::class)
            5 -> resolve(RecentlyViewModel::class)
            6 -> resolve(CollectionViewModel::class)
            7 -> resolve(UserInfoViewModel::class)
            else -> resolve(RecentlyViewModel::class)
        }
    }

    private fun resolve(viewModelClass: KClass<out ViewModel>): ViewModel {
        val viewModelStore = activity.viewModelStore
        val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        val scope = activity.getKoinScope()
        // The cast to KClass<ViewModel> only widens the type parameter, since every class passed
        // in from invoke is a ViewModel subclass.
        return KoinViewModelCreator.createViewModel(viewModelClass as KClass<ViewModel>, viewModelStore, defaultViewModelCreationExtras, null, scope, null)
    }
}
