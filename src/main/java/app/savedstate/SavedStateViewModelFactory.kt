package app.savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

/**
 * Parameter holder that supplies a [SavedStateHandle] built from the creation extras.
 */
internal class SavedStateViewModelFactory(
    caller: (() -> ParametersHolder?)?,
    val extras: CreationExtras,
) : ParametersHolder(
    caller?.invoke()?.values?.toMutableList() ?: mutableListOf<Any?>()
) {
    /**
     * Only SavedStateHandle is served from extras, with a new handle on each call; every other
     * class goes to the inherited getOrNull.
     */
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        val delegate = { super.getOrNull<T>(clazz) }
        return if (clazz == SavedStateHandle::class) {
            extras.createSavedStateHandle() as T
        } else {
            delegate()
        }
    }
}
