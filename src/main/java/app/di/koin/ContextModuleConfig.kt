@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.koin

import android.app.Application
import android.content.Context
import com.ralterix.android.humming.App
import kotlin.jvm.internal.Lambda
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import app.injection.rootScopeQualifier
import app.injection.indexSingle

/**
 * Module body registering the application context as a singleton.
 * Variant 0 registers it as [Application] and also binds it to [Context];
 * any other variant registers it as [Context] only.
 */
class ContextModuleConfig(app: App, val index: Int) : Lambda<Unit>(1), Function1<Module, Unit> {
    /**
     * Stored as Context so variant 1 can hand it out without a cast.
     */
    val context: Context = app

    override fun invoke(module: Module) {
        configure(module)
    }

    fun configure(module: Module) {
        val kind = Kind.Singleton
        val rootQualifier: StringQualifier = rootScopeQualifier
        when (index) {
            0 -> {
                val definition = ContextDefinitionFactory(context, 0)
                val beanDefinition = BeanDefinition(rootQualifier, Application::class, null, definition, kind)
                // Both variants use the root qualifier and Singleton kind, so one instance serves
                // every lookup.
                val factory: SingleInstanceFactory<*> = indexSingle(beanDefinition, module)
                // Eager creation when the module is created at start
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
                // Bind the same instance to Context as a secondary type
                val contextClass = Context::class
                beanDefinition.secondaryTypes = beanDefinition.secondaryTypes + contextClass
                val scopeQualifier: Qualifier = beanDefinition.scopeQualifier
                // The key is built from Context plus the definition's qualifiers, so a Context
                // lookup reaches the same factory as Application.
                val mapping = indexKey(contextClass, beanDefinition.qualifier, scopeQualifier)
                module.mappings.put(mapping, factory)
            }
            else -> {
                // Index 1 makes the factory return the context uncast, avoiding the Application
                // cast.
                val definition = ContextDefinitionFactory(context, 1)
                val factory: SingleInstanceFactory<*> = indexSingle(BeanDefinition(rootQualifier, Context::class, null, definition, kind), module)
                // Same eager-creation rule as variant 0.
                if (module._createdAtStart) {
                    module.eagerInstances.add(factory)
                }
            }
        }
    }
}
