package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.humming.ui.login.PhoneLoginFragment

suspend fun repeatOnCreated(fragment: PhoneLoginFragment) {
    // The block starts whenever the fragment reaches CREATED and is cancelled below it.
    fragment.repeatOnLifecycle(
        Lifecycle.State.CREATED,
        RepeatOnCreatedBlock(fragment, null)
    )
}
