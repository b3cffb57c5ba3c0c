package app.di.koin

import android.app.Application
import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Singleton definition that hands out [context]; variant 0 returns it as an [Application].
 */
class ContextDefinitionFactory(val context: Context, val index: Int) :
    Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return when (index) {
            // Throws ClassCastException if the supplied context is not an Application.
            0 -> context as Application
            else -> context
        }
    }
}
