/*
 * Builds a view model through Koin on demand as a factory lambda. The kind fixes the view model
 * class and how creation extras are chosen. The owner is resolved from ownerProvider only when
 * invoke runs, so the model is placed in that owner's store at creation time. Kinds 0, 1 and 7
 * give LoginViewModel, 2 gives UserInfoViewModel, 4, 6 and 8 give CollectionViewModel, and 3, 5
 * and any other value give RecentlyViewModel. Every kind passes the fragment's Koin scope.
 */
package app.login

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.viewmodel.KoinViewModelCreator
import com.ralterix.android.humming.ui.login.LoginViewModel
import com.ralterix.android.humming.viewmodel.CollectionViewModel
import com.ralterix.android.humming.viewmodel.RecentlyViewModel
import com.ralterix.android.humming.viewmodel.UserInfoViewModel

/**
 * Creates the view model selected by [kind] in the store of the owner from [ownerProvider].
 */
@OptIn(KoinInternalApi::class)
class ViewModelInitializer(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val kind: Int,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (kind) {
        // When the owner is an activity, its creation extras are used; otherwise the fragment's
        // extras apply.
        0 -> {
            val owner = ownerProvider()
            KoinViewModelCreator.createViewModel(
                LoginViewModel::class,
                owner.viewModelStore,
                (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // Same path as kind 0, so both kinds build a LoginViewModel in the same way.
        1 -> {
            val owner = ownerProvider()
            KoinViewModelCreator.createViewModel(
                LoginViewModel::class,
                owner.viewModelStore,
                (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // From this kind on, the fragment's extras are used even when the owner is an activity.
        2 -> {
            KoinViewModelCreator.createViewModel(
                UserInfoViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        3 -> {
            KoinViewModelCreator.createViewModel(
                RecentlyViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        4 -> {
            KoinViewModelCreator.createViewModel(
                CollectionViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        5 -> {
            KoinViewModelCreator.createViewModel(
                RecentlyViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        6 -> {
            KoinViewModelCreator.createViewModel(
                CollectionViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        // Unlike kinds 0 and 1, this LoginViewModel takes the fragment's extras whatever the owner
        // is.
        7 -> {
            KoinViewModelCreator.createViewModel(
                LoginViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        8 -> {
            KoinViewModelCreator.createViewModel(
                CollectionViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
        else -> {
            // Any kind outside 0 to 8, such as -1 or 9, falls back to RecentlyViewModel and does
            // not fail.
            KoinViewModelCreator.createViewModel(
                RecentlyViewModel::class,
                ownerProvider().viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            )
        }
    }
}
