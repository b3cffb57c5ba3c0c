package app.injection

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

/** The root scope's qualifier, under which Koin keeps app-wide definitions. */
val rootScopeQualifier = StringQualifier("_root_")

/** Koin's `single` step: indexes the definition's singleton factory in [module] and returns it. */
fun <T> indexSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
    SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
