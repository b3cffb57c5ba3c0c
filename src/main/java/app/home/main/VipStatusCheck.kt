package app.home.main

import com.ralterix.android.humming.ui.main.HomePageFragment

suspend fun HomePageFragment.VipStatusCheck() {
    // A null value leaves isVip false.
    com.bumptech.glide.c.l(com.bumptech.glide.c.A(userDataStore.value.observeData()))
        .let { isVip = it != null && it.is_vip() }
}
