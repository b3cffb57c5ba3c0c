package app.repository

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

// Koin under the short names ServiceResolverLambda uses: a = scopeRegistry, d = rootScope, a(q, class, p) = get.
internal val Koin.a: ScopeRegistry get() = scopeRegistry

internal val ScopeRegistry.d: Scope get() = rootScope

internal fun Scope.a(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any? =
    get(clazz, qualifier, parameters)
