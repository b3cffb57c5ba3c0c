package app.home.main

import com.ralterix.android.humming.ui.main.MainActivity

suspend fun MainActivity.AdConfigLoadTask() {
    com.bumptech.glide.c.f(userDataStore.value.observeData()) {
        // The block's value is passed unchanged to LoginTypeHandlerTask.
        LoginTypeHandlerTask(it)
    }
}
