package app.image

import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

/**
 * Returns a new default-configured OkHttpClient on every call and caches no instance.
 */
object OkHttpClientFactory : Lambda<OkHttpClient>(0), Function0<OkHttpClient> {
    override fun invoke(): OkHttpClient {
        return OkHttpClient()
    }
}
