package app.di

import app.privacy.PrivacyTextBuilder
import channel.AppChannel
import org.koin.core.component.KoinComponent

/** Looks up from Koin what [target] needs: kind 10 the privacy text builder, 11 the app's channel. */
class InjectInitializer(private val target: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        10 -> target.getKoin().get<PrivacyTextBuilder>(PrivacyTextBuilder::class, null, null)
        else -> target.getKoin().get<AppChannel>(AppChannel::class, null, null)
    }
}
