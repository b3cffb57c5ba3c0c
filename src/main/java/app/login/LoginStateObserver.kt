/*
 * Suspends while passing each login event from the fragment's view model to a kind-0 collector.
 */
package app.login

import com.ralterix.android.humming.ui.login.PhoneLoginFragment

suspend fun observeLoginEvents(fragment: PhoneLoginFragment) {
    fragment.viewModel.value.loginEvents.collect(FragmentEventCollector(fragment, 0))
}
