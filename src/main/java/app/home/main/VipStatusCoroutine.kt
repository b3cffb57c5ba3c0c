package app.home.main

import app.datastore.UserDataStore
import com.ralterix.android.humming.ui.main.MusicFragment
import com.ralterix.android.repository.network.api.model.LoginResponse

suspend fun MusicFragment.updateVipStatus() {
    // A missing login response counts as non-VIP, so the ad placeholder stays enabled.
    val vipData = com.bumptech.glide.c.l(
        com.bumptech.glide.c.A((vipViewModel.value as UserDataStore).observeData()),
    ) as LoginResponse?
    adapter.adPlaceholderDisabled = vipData?.is_vip == true
}
