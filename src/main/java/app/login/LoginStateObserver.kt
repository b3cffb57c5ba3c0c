package app.login

import com.ralterix.android.humming.ui.login.PhoneLoginFragment

suspend fun observeLoginEvents(fragment: PhoneLoginFragment) {
    PhoneLoginFragment.Companion.INITIAL_FLAG
    // Suspends while collecting. Each event goes to the kind 0 handler.
    fragment.viewModel.loginEvents.collect(LoginStateCollector2(fragment, 0))
}
