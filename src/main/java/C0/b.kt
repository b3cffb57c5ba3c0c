package C0

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** The Koin modules' `single` step, kept under the name its callers use. */
object b {
    /** Indexes the definition's singleton factory in [module] and returns it. */
    @JvmStatic
    fun <T> v(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        SingleInstanceFactory(definition).also { module.indexPrimaryType(it) }
}
