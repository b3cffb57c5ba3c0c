package lambdas

import org.koin.core.component.KoinComponent

/** Lazy initializers of the launcher: kind 12 the Koin container, others its root scope. */
class SharedLambda(private val target: KoinComponent, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        12 -> target.getKoin()
        else -> target.getKoin().scopeRegistry.rootScope
    }
}
