/*
 * Gets a ViewModel of the given class from a ViewModelStore, and a Koin factory builds it from the
 * scope, qualifier and parameters when the store holds none under the chosen key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import kotlin.reflect.KClass

internal object KoinViewModelCreator {

    fun <T : ViewModel> createViewModel(
        clazz: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        source: Qualifier?,
        scope: Scope,
        parameters: (() -> ParametersHolder)?,
    ): T {
        val javaClass = clazz.java
        val factory = KoinViewModelFactory(clazz, scope, source, parameters)
        val viewModelProvider = ViewModelProvider(viewModelStore, factory, extras)
        val isRootScope = scope.isRoot
        // No key for an unqualified request in the root scope; otherwise qualifier value plus non-root scope id.
        val stateId = if (source == null && isRootScope) {
            null
        } else {
            // Example: qualifier "q" in a scope with id "s1" gives the key "qs1", while a null
            // qualifier in a non-root scope gives just "s1".
            source?.value.orEmpty() + (if (isRootScope) "" else scope.id)
        }
        // An explicit key keeps ViewModels of one class apart in the same store when their
        // qualifiers or scopes differ.
        return if (stateId != null) {
            viewModelProvider.get(stateId, javaClass)
        } else {
            viewModelProvider.get(javaClass)
        }
    }
}
