package app.savedstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.reflect.KClass

/**
 * Parameter holder that supplies a [SavedStateHandle] built from the creation extras.
 */
internal class SavedStateViewModelFactory(
    caller: (() -> s5.a_2?)?,
    val extras: CreationExtras,
) : s5.a_2(
    caller?.invoke()?.a?.toMutableList() ?: mutableListOf<Any?>(),
    2
) {
    /**
     * Only SavedStateHandle is served from extras, with a new handle on each call; every other
     * class goes to the inherited b.
     */
    override fun b(clazz: KClass<*>): Any? {
        val delegate = { super.b(clazz) }
        return if (clazz == SavedStateHandle::class) {
            SavedStateHandleSupport.createSavedStateHandle(extras)
        } else {
            delegate()
        }
    }
}
